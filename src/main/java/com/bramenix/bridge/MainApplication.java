/*
 * Application startup: MultiDex is installed in attachBaseContext, before onCreate. onCreate then
 * starts the DsStateV2API hooks and initializes the ad manager singleton with the application
 * context, so ads can load before any activity exists.
 */
package com.bramenix.bridge;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;

import com.dsstate.v2.DsStateV2API;

public class MainApplication extends  Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		DsStateV2API.onCreate(this);
		IDSAdManager.GetInstance().Init(this);
	}

	@Override
	protected void attachBaseContext(Context base)
	{
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

	@Override
	public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
	}

	@Override
	public void onConfigurationChanged(Configuration config)
	{
		super.onConfigurationChanged(config);
	}
}
