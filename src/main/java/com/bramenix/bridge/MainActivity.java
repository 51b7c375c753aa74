/*
 * Unity host activity that sets up analytics and device helpers at creation and covers the Unity
 * view with a static splash image until the game calls HideSplash. It also offers helpers the game
 * calls for exit confirmation, sharing, toasts, network checks and copying a bundled asset to
 * shared storage. onResume and onPause forward to TeaAgent so analytics sessions follow the
 * activity's visibility.
 */
package com.bramenix.bridge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends UnityPlayerActivity
{
	/****
	 *	Debug Info
	 */
	static final String TAG = "MainActivity";

	private ImageView _bgView = null;
	/**
	 * Created while the activity is constructed on the main thread, so posts through it run on the
	 * UI thread.
	 */
	private Handler _mainThreadHandler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ApplicationUtils.set(getApplicationContext());
		// The analytics channel comes from GetChannelID, the same literal DlogUtil uses as its
		// channel.
		TeaAgent.init(TeaConfigBuilder.create(this).setAppName("猫咪公寓").setChannel(GetChannelID()).setAid(164639).createTeaConfig());
		TeaAgent.setDebug(true);
		PhoneManager.GetInstance().Init(this);
		// The splash is added last, on top of the Unity player view, and stays visible until
		// HideSplash.
		_InitSplashScreen();
	}

	private void _InitSplashScreen()
	{
		_bgView = new ImageView(this);
		_bgView.setAdjustViewBounds(true);
		_bgView.setMaxWidth(getResources().getDisplayMetrics().widthPixels);
		// Width is the screen width and height is capped at five times that, e.g. 5400 px on a
		// 1080 px wide screen; CENTER_CROP fills the bounds by cropping.
		_bgView.setMaxHeight(getResources().getDisplayMetrics().widthPixels * 5);
		_bgView.setLayoutParams(new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
		_bgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The drawable is looked up by name at run time, and getIdentifier returns 0 if no such
		// resource exists.
		int splashResID = getResources().getIdentifier("unity_static_splash", "drawable", getPackageName());
		_bgView.setImageResource(splashResID);
		mUnityPlayer.addView(_bgView);
	}

	public void HideSplash()
	{
		// Posting at the front of the queue lets a call from the game's thread hide the view on
		// the UI thread ahead of other pending messages.
		_mainThreadHandler.postAtFrontOfQueue(new Runnable() {
			@Override
			public void run()
			{
				_bgView.setVisibility(View.GONE);
			}
		});
	}
	public String GetChannelID()
	{
		return "DY0S0N00111";
	}
	public void InitSDK(String openId) {

	}
	public void InitBugly(String appId,String version,String channel,boolean debug) {

	}
	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

	@Override
	public void onResume() {
		super.onResume();
		TeaAgent.onResume(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	public void onPause() {
		super.onPause();
		TeaAgent.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outStates) {
		super.onSaveInstanceState(outStates);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/***********
	 *	Input
	 */

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return super.onKeyDown(keyCode, event);
	}

	/***********
	 *	UI
	 */



	public void ShowExit()
	{
		PopupAlertDialog(
			"退出游戏",
			"您确定要退出游戏吗?",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// finish runs after 20 ms to close the activity, and System.exit after 2000 ms
					// ends the process.
					new Handler().postDelayed(
						new Runnable()
						{
							public void run()
							{
								finish();
							}
						}, 20);

					new Handler().postDelayed(
						new Runnable()
						{
							public void run()
							{
								System.exit(0);
							}
						}, 2000);
				}
			}
		);
	}


	public void Share(Context context,String iMediaPath,String iTitle,String iText,String iPlatform,boolean iImageType)
	{
		String type = "text/plain";

		Intent shareIntent = new Intent(Intent.ACTION_SEND);

		// A null or empty title or text is left out of the intent rather than sent as an empty
		// extra.
		if(iTitle != null && iTitle.length() > 0)
		{
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, iTitle);
		}
		if(iText != null && iText.length() > 0)
		{
			shareIntent.putExtra(Intent.EXTRA_TEXT, iText);
		}
		Log.i(TAG, "mediaPath:" + iMediaPath);
		if(iMediaPath != null && iMediaPath.length() > 0)
		{
			shareIntent.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(iMediaPath)));
			if(iImageType)
			{
				type = "image/*";
			}
			else
			{
				type = "video/mp4";
			}
		}
		shareIntent.setType(type);
		// setFlags replaces all flags rather than adding to them, leaving only read permission for
		// the attached URI.
		shareIntent.setFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
		context.startActivity(Intent.createChooser(shareIntent, ""));
	}


	private void PopupAlertDialog(String title, String message, DialogInterface.OnClickListener listener)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(title);
		// The dialog is not cancelable, so back or an outside tap cannot dismiss it; only the two
		// buttons close it, and only the positive one runs the caller's listener.
		builder.setMessage(message)
				.setCancelable(false)
				.setPositiveButton("确定", listener)
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.cancel();
					}
				});

		AlertDialog alert = builder.create();
		alert.show();
	}

	public void ShowToast(String text)
	{
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	/******
	 *	Network
	 */

	public boolean IsNetworkEnable()
	{
		boolean isNetworkEnable = false;

		ConnectivityManager connMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobileNetwork = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiNetwork = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		// Wi-Fi is checked before mobile, and a null NetworkInfo counts as disconnected, so the
		// result is true only if one of the two is connected.
		if (wifiNetwork != null && wifiNetwork.isConnected())
		{
			isNetworkEnable = true;
		}
		else if (mobileNetwork != null && mobileNetwork.isConnected())
		{
			isNetworkEnable = true;
		}

		return isNetworkEnable;
	}

	/****
	 *	Files
	 */
	public void CopyAssetsFileToPhone(Context ctx, String name)
	{
		InputStream is = null;
		FileOutputStream fos = null;
		AssetManager assetManager = ctx.getAssets();
		try {
			is = assetManager.open(name);
			File out = new File(Environment.getExternalStoragePublicDirectory("") + "/mhdtw/" + name);
			// An existing non-empty file is kept, while a zero-length one is written over.
			if (out.exists() && out.length() != 0) {
				Log.i(TAG, "file is exists,name is : " + name);
				return;
			}
			File outdir = new File(Environment.getExternalStoragePublicDirectory("") + "/mhdtw/");
			if (!outdir.exists()) {
				// mkdir creates only the last directory, so the public storage root must already
				// exist.
				outdir.mkdir();
			}
			fos = new FileOutputStream(out);//如果文件不存在，FileOutputStream会自动创建文件
			int len = -1;
			byte[] buf = new byte[1024];
			// The copy runs in 1024-byte chunks until read returns -1 at the end of the asset.
			while ((len = is.read(buf)) != -1) {
				fos.write(buf, 0, len);
			}
			fos.flush();
			is.close();
			fos.close();
			Log.i(TAG, "copyAssetsFileToPhone success !, file name : " + name);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
