/*
 * Each test starts a fresh activity in Launch, calls one of its methods as the game would, and
 * checks the effect through Robolectric's shadows of dialogs, started intents, toasts, system
 * services and files. The device-id test sets every source it feeds to UDIDUtil, then rebuilds the
 * expected hash from those same values.
 */
package com.bramenix.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;

/** The activity's methods and the device id, called as the game calls them once the app is up. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private MainActivity _activity;

	@Before
	public void Launch()
	{
		_activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Opens the dialog and checks that it is up with its title and message; getLatestDialog
	 * returns the newest dialog, so each call yields the one just made.
	 */
	private AlertDialog ShowExitDialog()
	{
		_activity.ShowExit();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("退出游戏", shadowOf(dialog).getTitle());
		assertEquals("您确定要退出游戏吗?", shadowOf(dialog).getMessage());
		return dialog;
	}

	@Test
	public void ShowExitCancelClosesAndOkFinishes()
	{
		AlertDialog dialog = ShowExitDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Cancel only closes the dialog; the activity keeps running.
		assertFalse(dialog.isShowing());
		assertFalse(_activity.isFinishing());

		ShowExitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Not on to the 2 s System.exit, which would end the test JVM.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		// The OK button has finished the activity within 20 ms of looper time.
		assertTrue(_activity.isFinishing());
	}

	/**
	 * Share starts a chooser that wraps the real intent; getNextStartedActivity takes started
	 * intents in order, so each call returns the next share.
	 */
	private Intent Shared()
	{
		Intent chooser = shadowOf(_activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void ShareGivesTextOrMedia()
	{
		// An empty path gives a plain-text share that carries the title as subject and the text,
		// with no stream.
		_activity.Share(_activity, "", "title", "text", "", true);
		Intent text = Shared();
		assertEquals("text/plain", text.getType());
		assertEquals("title", text.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("text", text.getStringExtra(Intent.EXTRA_TEXT));
		assertNull(text.getParcelableExtra(Intent.EXTRA_STREAM));

		_activity.Share(_activity, "/sdcard/shot.png", "", "text", "", true);
		Intent image = Shared();
		assertEquals("image/*", image.getType());
		assertEquals(Uri.fromFile(new File("/sdcard/shot.png")), image.getParcelableExtra(Intent.EXTRA_STREAM));
		assertFalse(image.hasExtra(Intent.EXTRA_SUBJECT));

		// A .mp4 path gives video/mp4, and a null text puts no text extra on the intent.
		_activity.Share(_activity, "/sdcard/clip.mp4", "title", null, "", false);
		Intent video = Shared();
		assertEquals("video/mp4", video.getType());
		assertFalse(video.hasExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void ShowToastShowsItsText()
	{
		_activity.ShowToast("saved");
		assertEquals("saved", ShadowToast.getTextOfLatestToast());
	}

	private void SetNetwork(int type, boolean connected)
	{
		// Sets the info for one network type; the arguments after state are the type, subtype 0,
		// available, and connected.
		NetworkInfo.DetailedState state = connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
		shadowOf(_activity.getSystemService(ConnectivityManager.class)).setNetworkInfo(type,
				ShadowNetworkInfo.newInstance(state, type, 0, true, connected));
	}

	@Test
	public void IsNetworkEnableWithWifiOrMobile()
	{
		SetNetwork(ConnectivityManager.TYPE_WIFI, true);
		SetNetwork(ConnectivityManager.TYPE_MOBILE, false);
		assertTrue(_activity.IsNetworkEnable());
		SetNetwork(ConnectivityManager.TYPE_WIFI, false);
		SetNetwork(ConnectivityManager.TYPE_MOBILE, true);
		assertTrue(_activity.IsNetworkEnable());
		SetNetwork(ConnectivityManager.TYPE_MOBILE, false);
		// IsNetworkEnable is true while either wifi or mobile is connected, and false once both
		// are disconnected.
		assertFalse(_activity.IsNetworkEnable());
	}

	@Test
	public void CopyAssetsFileToPhoneCopiesOnceAndSkipsMissing() throws Exception
	{
		// The copy goes to the mhdtw folder under external storage's public directory; sample.txt
		// comes from the test assets.
		File dir = new File(Environment.getExternalStoragePublicDirectory("") + "/mhdtw/");
		File out = new File(dir, "sample.txt");
		_activity.CopyAssetsFileToPhone(_activity, "sample.txt");
		assertEquals("mhdtw test asset\n", new String(Files.readAllBytes(out.toPath()), "UTF-8"));

		Files.write(out.toPath(), "kept".getBytes("UTF-8"));
		_activity.CopyAssetsFileToPhone(_activity, "sample.txt");
		// A file already there is left as it is: the second copy does not overwrite it.
		assertEquals("kept", new String(Files.readAllBytes(out.toPath()), "UTF-8"));

		_activity.CopyAssetsFileToPhone(_activity, "missing.txt");
		// An asset that does not exist creates no file and throws nothing out of the call.
		assertFalse(new File(dir, "missing.txt").exists());
	}

	@Test
	public void GetDeviceIdIsTheMd5OfTheDeviceIds() throws Exception
	{
		Context app = _activity.getApplicationContext();
		// Grants READ_PHONE_STATE and sets each value the id is built from: the telephony device
		// id, ANDROID_ID and the wifi MAC.
		shadowOf(_activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setMacAddress("0a:1b:2c:3d:4e:5f");
		shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);

		UDIDUtil udid = new UDIDUtil(app);
		// Input to the hash: the device id, UDIDUtil's pseudo id, ANDROID_ID and the MAC, joined
		// in that order without separators.
		String joined = "356938035643809" + udid.getPesudoUniqueID() + "9774d56d682e549c" + "0a:1b:2c:3d:4e:5f";
		byte[] md5 = MessageDigest.getInstance("MD5").digest(joined.getBytes("UTF-8"));
		// BigInteger(1, ...) reads the digest as positive, and %032X prints it as upper-case hex
		// padded to 32 digits. A digest whose first byte is 0x0a therefore gives 32 characters
		// starting with 0A, rather than 31 starting with A.
		assertEquals(String.format("%032X", new BigInteger(1, md5)), udid.GetDeviceID());
		assertTrue(udid.getPesudoUniqueID().matches(".*35\\d{13}"));
	}
}
