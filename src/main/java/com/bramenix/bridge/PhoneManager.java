package com.bramenix.bridge;

import android.app.Activity;

/**
 * Singleton that keeps the host activity, given by MainActivity in onCreate.
 */
public class PhoneManager
{
	private static PhoneManager _instance = new PhoneManager();
	private Activity _activity = null;

	public static PhoneManager GetInstance()
	{
		return _instance;
	}

	public void Init(Activity activity)
	{
		_activity = activity;
	}
}
