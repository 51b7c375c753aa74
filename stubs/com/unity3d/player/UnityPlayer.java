// Stand-in for the Unity engine's player view, which is not rebuilt here: a plain FrameLayout
// that the host activity shows, and a UnitySendMessage that logs what the engine would hand to
// the game's script.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout
{
	private static final String TAG = "Unity";
	public static Activity currentActivity = null;

	public UnityPlayer(Activity activity)
	{
		super(activity);
		currentActivity = activity;
	}

	public static void UnitySendMessage(String gameObject, String methodName, String message)
	{
		Log.i(TAG, gameObject + " " + methodName + " " + message);
	}
}
