// Part of the small working replacement for the app-log SDK, whose server can't be had here: the
// app's name, channel and aid that its records carry.
package com.ss.android.common.applog;

public class TeaConfig
{
	final String appName;
	final String channel;
	final int aid;

	TeaConfig(String appName, String channel, int aid)
	{
		this.appName = appName;
		this.channel = channel;
		this.aid = aid;
	}
}
