// Stand-in for the reward-video ad service's SDK entry point; the service is not rebuilt here.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk
{
	private static final String TAG = "TTAdSdk";
	private static final TTAdManager _manager = new TTAdManager();

	public static void init(Context context, TTAdConfig config)
	{
		Log.i(TAG, "init " + config);
	}

	public static TTAdManager getAdManager()
	{
		return _manager;
	}
}
