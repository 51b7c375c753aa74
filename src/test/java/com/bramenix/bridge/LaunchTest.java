/*
 * Launches MainActivity and checks the first screen. The application is MainApplication, the
 * content view's first child is the UnityPlayer, and the player's last child, drawn on top, is a
 * visible ImageView made from the unity_static_splash drawable. HideSplash only posts the hiding,
 * so the splash stays visible until the main looper runs.
 */
package com.bramenix.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
	@Test
	public void LaunchShowsTheSplashOverThePlayerUntilHideSplash()
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(activity.getApplication() instanceof MainApplication);
		ViewGroup content = activity.findViewById(android.R.id.content);
		UnityPlayer player = (UnityPlayer) content.getChildAt(0);
		ImageView splash = (ImageView) player.getChildAt(player.getChildCount() - 1);
		assertEquals(View.VISIBLE, splash.getVisibility());
		// getIdentifier gives 0 when no such drawable exists, so the next check stops a missing
		// resource from passing the comparison.
		int splashId = activity.getResources().getIdentifier("unity_static_splash", "drawable", activity.getPackageName());
		assertTrue(splashId != 0);
		assertEquals(splashId, shadowOf(splash.getDrawable()).getCreatedFromResId());

		activity.HideSplash();
		assertEquals(View.VISIBLE, splash.getVisibility());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, splash.getVisibility());
	}
}
