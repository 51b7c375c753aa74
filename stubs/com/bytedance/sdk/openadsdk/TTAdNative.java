// Stand-in for the reward-video ad service's ad loader; the service is not rebuilt here. A load
// answers on the main thread: an error without a connected network, else a local ad that plays
// through when shown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

public class TTAdNative
{
	private static final int ERROR_NO_CODE_ID = 40006;
	private static final int ERROR_NETWORK = -2;
	private final Context _context;
	private final Handler _mainHandler;

	public interface RewardVideoAdListener
	{
		void onError(int code, String message);

		void onRewardVideoCached();

		void onRewardVideoAdLoad(TTRewardVideoAd ad);
	}

	TTAdNative(Context context)
	{
		_context = context;
		_mainHandler = new Handler(context.getMainLooper());
	}

	public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener)
	{
		_mainHandler.post(new Runnable() {
			@Override
			public void run()
			{
				if (adSlot.getCodeId() == null || adSlot.getCodeId().isEmpty())
				{
					listener.onError(ERROR_NO_CODE_ID, "no code id");
					return;
				}
				NetworkInfo network = ((ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
				if (network == null || !network.isConnected())
				{
					listener.onError(ERROR_NETWORK, "network error");
					return;
				}
				listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot));
				listener.onRewardVideoCached();
			}
		});
	}
}
