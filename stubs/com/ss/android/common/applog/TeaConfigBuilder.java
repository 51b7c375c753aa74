// Part of the small working replacement for the app-log SDK, whose server can't be had here:
// builds the TeaConfig that TeaAgent.init takes.
package com.ss.android.common.applog;

import android.content.Context;

public class TeaConfigBuilder
{
	private String _appName;
	private String _channel;
	private int _aid;

	public static TeaConfigBuilder create(Context context)
	{
		return new TeaConfigBuilder();
	}

	public TeaConfigBuilder setAppName(String appName)
	{
		_appName = appName;
		return this;
	}

	public TeaConfigBuilder setChannel(String channel)
	{
		_channel = channel;
		return this;
	}

	public TeaConfigBuilder setAid(int aid)
	{
		_aid = aid;
		return this;
	}

	public TeaConfig createTeaConfig()
	{
		return new TeaConfig(_appName, _channel, _aid);
	}
}
