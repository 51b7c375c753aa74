package com.bramenix.bridge;

import android.content.Context;

/**
 * Holds the application context that MainActivity hands over when it is created.
 */
public class ApplicationUtils
{
	private static Context _context = null;

	public static void set(Context context)
	{
		_context = context;
	}
}
