/*
 * Exercises the IDSAdManager singleton after MainActivity has started, through the
 * com.bytedance.sdk.openadsdk ad classes. A load posts its answer to the main looper, so readiness
 * and some messages to the game change only when the test idles that looper. A shown ad plays
 * through at once, and its result reaches the game through Util.UnitySendMsg; the test reads it
 * back from the log under tag Unity.
 */
package com.bramenix.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The game's calls, made after the app has started; MainApplication has set IDSAdManager up. */
@RunWith(RobolectricTestRunner.class)
public class IDSAdManagerTest
{
	private MainActivity _activity;
	/**
	 * The same instance serves every test, so each test uses its own code id (901 to 904) and no
	 * ready state carries over between them.
	 */
	private final IDSAdManager _ads = IDSAdManager.GetInstance();

	@Before
	public void Launch()
	{
		_activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * The newest message to the game: the object and method names, then the JSON that
	 * Util.UnitySendMsg builds.
	 */
	private static String LastMessageToGame()
	{
		List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("Unity");
		return sent.get(sent.size() - 1).msg;
	}

	@Test
	public void LoadedAdShowsOnceThenReloads()
	{
		_ads.LoadAd("901");
		assertFalse(_ads.IsReady("901"));
		// Runs the posted load answer; before this the ad cannot be ready.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(_ads.IsReady("901"));

		_ads.ShowVideoAd("msg-1", "901");
		shadowOf(Looper.getMainLooper()).idle();
		// The OK message appears only after the looper runs, so the show result is delivered from
		// the main looper rather than inside ShowVideoAd.
		assertEquals("HUnityUtil OnMessage {\"msgID\":\"msg-1\",\"status\":\"OK\",\"DATA\":\"ok\"}", LastMessageToGame());

		// Showing uses the ad up and starts a new load, whose answer again waits for the looper.
		assertFalse(_ads.IsReady("901"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(_ads.IsReady("901"));
	}

	@Test
	public void ShowBeforeAnyLoadSendsError()
	{
		_ads.ShowVideoAd("msg-2", "902");
		// With nothing loaded, the error is sent at once, without any looper run.
		assertEquals("HUnityUtil OnMessage {\"msgID\":\"msg-2\",\"status\":\"Error\",\"REASON\":\"error\"}", LastMessageToGame());
		assertFalse(_ads.IsReady("902"));
	}

	@Test
	public void FailedLoadCanLoadAgain()
	{
		ConnectivityManager connectivity = _activity.getSystemService(ConnectivityManager.class);
		NetworkInfo connected = connectivity.getActiveNetworkInfo();
		ShadowConnectivityManager network = shadowOf(connectivity);
		// With no active network, the load answers with an error and the ad stays not ready.
		network.setActiveNetworkInfo(null);
		_ads.LoadAd("903");
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(_ads.IsReady("903"));

		network.setActiveNetworkInfo(connected);
		// A failed load does not block a later LoadAd for the same id.
		_ads.LoadAd("903");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(_ads.IsReady("903"));
	}

	@Test
	public void SecondShowOfTheSameAdSendsError()
	{
		_ads.LoadAd("904");
		shadowOf(Looper.getMainLooper()).idle();
		_ads.ShowVideoAd("msg-3", "904");
		_ads.ShowVideoAd("msg-4", "904");
		// The second show fails at once because the first has already taken the ad.
		assertEquals("HUnityUtil OnMessage {\"msgID\":\"msg-4\",\"status\":\"Error\",\"REASON\":\"error\"}", LastMessageToGame());
		shadowOf(Looper.getMainLooper()).idle();
		// The first show's OK, delivered later, carries msg-4: the message id sent with a result
		// is the one from the latest ShowVideoAd call, not from the call that showed the ad.
		assertEquals("HUnityUtil OnMessage {\"msgID\":\"msg-4\",\"status\":\"OK\",\"DATA\":\"ok\"}", LastMessageToGame());
	}

	@Test
	public void RequestPermissionIfNecessaryAsksForTheMissingOnes()
	{
		_ads.RequestPermissionIfNecessary();
		// Neither permission is granted under Robolectric by default, so both are requested from
		// this activity, in the order TTAdManager lists them.
		assertArrayEquals(new String[] { Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE },
				shadowOf(_activity).getLastRequestedPermission().requestedPermissions);
	}
}
