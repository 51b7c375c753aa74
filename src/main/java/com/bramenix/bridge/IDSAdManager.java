/*
 * Loads and shows reward video ads through TTAdSdk, keeping one loaded ad and one state per code
 * id. Init must run first, since it creates the ad loader and the main-looper handler. After that,
 * LoadAd starts a request, its callbacks store the ad and mark it playable, IsReady polls that
 * state, and ShowVideoAd plays the ad once. Results of a showing go back to the game as OK or
 * Error messages under the message id of the latest ShowVideoAd call.
 */
package com.bramenix.bridge;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bramenix.sdk.hunityutil.Util;
import com.unity3d.player.UnityPlayer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton that manages one reward video per codeId. A slot moves from Prepare to Loading to
 * CanPlay to Played, and Played is the only state that allows a new load. A failed load drops
 * the slot, so the codeId counts as new again.
 */
public class IDSAdManager
{
	private static final String APP_NAME = "猫咪公寓";
	private static final int STATE_Prepare  = 0;
	private static final int STATE_Loading  = 1;
	private static final int STATE_CanPlay = 2;
	private static final int STATE_Played = 3;
	private static final String APP_ID = "YOUR_AD_APP_ID";
	/**
	 * Created eagerly when the class loads, so GetInstance always returns this one object.
	 */
	private static IDSAdManager _instance = new IDSAdManager();
	private static final String TAG = "IDSAdManager";
	private TTAdNative _adNative;
	// The game's thread and the main thread (the ad callbacks) both use these maps.
	private Map<String, TTRewardVideoAd> _videoHolder = Collections.synchronizedMap(new HashMap<String, TTRewardVideoAd>());
	private Map<String, Integer> _videoState = Collections.synchronizedMap(new HashMap<String, Integer>());
	/**
	 * Init replaces this handler with one on the application's main looper, and ShowVideoAd posts
	 * ad showing through it.
	 */
	private Handler _threadHandler = new Handler();
	/**
	 * One value is shared by all code ids: each ShowVideoAd overwrites it, and the complete, error
	 * and skip callbacks report under whatever value it holds when they fire.
	 */
	private String _msgID;
	private boolean _isShowDownloadActive = false;
	public static IDSAdManager GetInstance()
	{
		return _instance;
	}

	public void Init(Context appContext)
	{
		TTAdConfig config = new TTAdConfig.Builder().appId(APP_ID)
				.useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
				.appName(APP_NAME)
				.titleBarTheme(1)
				.allowShowNotify(true)
				.allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
				.debug(false) //测试阶段打开，可以通过日志排查问题
				.directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
				.supportMultiProcess(false)
				.build();

		TTAdSdk.init(appContext, config);
		_adNative = TTAdSdk.getAdManager().createAdNative(appContext);
		_threadHandler = new Handler(appContext.getMainLooper());
	}

	public boolean IsReady(final String codeId)
	{
		// An unknown code id returns false without starting a load, so the game must call LoadAd
		// once first.
		if(_videoState.containsKey(codeId))
		{
			if (_videoState.get(codeId) == STATE_Played)
			{
				// Polling after a showing starts the next load but still returns false; the first
				// IsReady after a play returns false, and a later one returns true once the video
				// is cached.
				LoadAd(codeId);
			}
			else if(_videoState.get(codeId) == STATE_CanPlay)
			{
				return true;
			}
		}
		return false;
	}
	public void ShowVideoAd(final String msgID, final String codeId)
	{
		// 展示广告
		_msgID = msgID;
		// _msgID is set before this check, so even the Error reply goes to this caller's own id.
		if (!_videoState.containsKey(codeId) || _videoState.get(codeId) != STATE_CanPlay || _videoHolder.get(codeId) == null)
		{
			Util.UnitySendMsg(_msgID, "Error", "REASON", "error");
			PrintDebugInfo("请先加载广告");
			return;
		}

		// The ad is cleared and marked Played before its showing is posted, so each loaded ad can
		// be shown at most once and a second call sends Error.
		final TTRewardVideoAd ad = _videoHolder.put(codeId, null);
		_videoState.put(codeId, STATE_Played);
		// The show call is posted to the main-looper handler from Init rather than run on the
		// calling game thread.
		_threadHandler.post(new Runnable() {
			@Override
			public void run() {
				ad.showRewardVideoAd(UnityPlayer.currentActivity);
			}
		});
	}

	public void LoadAd(final String codeId)
	{
		// Prepare, Loading and CanPlay all block a new request, so repeated calls are ignored
		// while a load is pending or an ad is waiting; only an unknown or Played code id goes on.
		if(_videoState.containsKey(codeId) && (_videoState.get(codeId) != STATE_Played))
		{
			return;
		}

		// Prepare is set before the asynchronous request, so a second LoadAd made before any
		// callback returns at the check above.
		_videoState.put(codeId, STATE_Prepare);
		//加载激励视频
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(codeId)
				.setSupportDeepLink(true)
				.setImageAcceptedSize(1080, 1920)
				.setRewardName("key") //奖励的名称
				.setRewardAmount(1)	//奖励的数量
				.setUserID("")//用户id
				.setMediaExtra("media_extra") //附加参数
				.setOrientation(2) //期望视频的播放方向
				.build();
		_adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener()
		{
			@Override
			public void onError(int code, String message)
			{
				PrintDebugInfo(" onError " + message);
				// The codeId is forgotten, so a later LoadAd starts a new request.
				_videoState.remove(codeId);
			}

			//视频资源缓存到本地的回调
			@Override
			public void onRewardVideoCached()
			{
				PrintDebugInfo("rewardVideoAd video cached：" + codeId);
				// CanPlay is set only after caching, and ShowVideoAd also needs the ad stored by
				// onRewardVideoAdLoad, so both callbacks must have run before an ad can be shown.
				_videoState.put(codeId, STATE_CanPlay);
			}

			//视频广告的素材加载完毕
			@Override
			public void onRewardVideoAdLoad(final TTRewardVideoAd ad)
			{
				PrintDebugInfo("rewardVideoAd loaded");
				// The stored ad is marked Loading and is not playable until onRewardVideoCached
				// moves it to CanPlay.
				_videoHolder.put(codeId, ad);
				_videoState.put(codeId, STATE_Loading);
				//设置广告的交互监听回调
				ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener()
				{
					@Override
					public void onAdShow()
					{
						PrintDebugInfo("rewardVideoAd show");
					}

					@Override
					public void onAdVideoBarClick()
					{
						PrintDebugInfo("rewardVideoAd bar click");
					}

					@Override
					public void onAdClose()
					{
						PrintDebugInfo("rewardVideoAd close");
					}

					//视频播放完成回调
					@Override
					public void onVideoComplete()
					{
						PrintDebugInfo("rewardVideoAd complete");
						// Reaching the end of the video is what the game receives as success; the
						// reward verify callback only logs.
						Util.UnitySendMsg(_msgID, "OK", "DATA", "ok");
					}

					@Override
					public void onVideoError()
					{
						PrintDebugInfo("rewardVideoAd error");
						Util.UnitySendMsg(_msgID, "Error", "REASON", "error");
					}

					//奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
					@Override
					public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
						PrintDebugInfo("verify:" + rewardVerify + " amount:" + rewardAmount +
								" name:" + rewardName);
					}

					@Override
					public void onSkippedVideo() {
						PrintDebugInfo("rewardVideoAd Skipped");
						Util.UnitySendMsg(_msgID, "Error", "REASON", "error");
					}
				});
				ad.setDownloadListener(new TTAppDownloadListener()
				{
					@Override
					public void onIdle()
					{
						_isShowDownloadActive = false;
					}

					@Override
					public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName)
					{
						// The flag logs the downloading message once per active download, and
						// onIdle clears it so the next download logs again.
						if (!_isShowDownloadActive)
						{
							_isShowDownloadActive = true;
							PrintDebugInfo("下载中，点击下载区域暂停");
						}
					}

					@Override
					public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName)
					{
						PrintDebugInfo("下载暂停，点击下载区域继续");
					}

					@Override
					public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName)
					{
						PrintDebugInfo("下载失败，点击下载区域重新下载");
					}

					@Override
					public void onDownloadFinished(long totalBytes, String fileName, String appName)
					{
						PrintDebugInfo("下载完成，点击下载区域重新下载");
					}

					@Override
					public void onInstalled(String fileName, String appName)
					{
						PrintDebugInfo("安装完成，点击下载区域打开");
					}
				});
			}
		});


	}
	public void PrintDebugInfo(String info)
	{
		Log.d(TAG, info);
	}

	public void RequestPermissionIfNecessary()
	{
		TTAdSdk.getAdManager().requestPermissionIfNecessary(UnityPlayer.currentActivity);
	}
}
