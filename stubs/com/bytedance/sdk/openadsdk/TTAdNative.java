// Stand-in for the reward-video ad service's ad loader; the service is not rebuilt here. A load
// answers on the main thread with a local ad that plays through when shown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;

public class TTAdNative
{
	private static final int ERROR_NO_CODE_ID = 40006;
	private final Handler _mainHandler;

	public interface RewardVideoAdListener
	{
		void onError(int code, String message);

		void onRewardVideoCached();

		void onRewardVideoAdLoad(TTRewardVideoAd ad);
	}

	TTAdNative(Context context)
	{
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
				listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot));
				listener.onRewardVideoCached();
			}
		});
	}
}
