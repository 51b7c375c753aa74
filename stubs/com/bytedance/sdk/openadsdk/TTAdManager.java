// Stand-in for the reward-video ad service's ad manager; the service is not rebuilt here.
package com.bytedance.sdk.openadsdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public class TTAdManager
{
	private static final int PERMISSION_REQUEST = 1;
	private static final String[] PERMISSIONS = {
			Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE };

	public TTAdNative createAdNative(Context context)
	{
		return new TTAdNative(context);
	}

	/** Asks the activity for those of the ad service's permissions that are not granted yet. */
	public void requestPermissionIfNecessary(Context context)
	{
		Activity activity = (Activity) context;
		ArrayList<String> missing = new ArrayList<>();
		for (String permission : PERMISSIONS)
		{
			if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
			{
				missing.add(permission);
			}
		}
		if (!missing.isEmpty())
		{
			activity.requestPermissions(missing.toArray(new String[0]), PERMISSION_REQUEST);
		}
	}
}
