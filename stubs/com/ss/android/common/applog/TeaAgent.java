// Small working replacement for the app-log SDK, whose server can't be had here: init and each
// session's start and end are recorded as one log line, which stands for the upload.
package com.ss.android.common.applog;

import android.content.Context;
import android.util.Log;

public class TeaAgent
{
	private static final String TAG = "TeaAgent";
	private static TeaConfig _config = null;
	private static boolean _debug = false;

	public static void init(TeaConfig config)
	{
		_config = config;
		Log.i(TAG, "init appName=" + config.appName + " channel=" + config.channel + " aid=" + config.aid);
	}

	/** Records made in debug mode are marked as test data. */
	public static void setDebug(boolean debug)
	{
		_debug = debug;
	}

	public static void onResume(Context context)
	{
		Record("session start", context);
	}

	public static void onPause(Context context)
	{
		Record("session end", context);
	}

	private static void Record(String event, Context context)
	{
		if (_config == null)
		{
			Log.w(TAG, event + " dropped: init has not been called");
			return;
		}
		Log.i(TAG, event + " " + context.getClass().getSimpleName() + " aid=" + _config.aid
				+ " channel=" + _config.channel + " debug=" + _debug);
	}
}
