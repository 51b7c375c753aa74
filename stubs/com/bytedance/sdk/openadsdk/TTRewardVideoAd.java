// Stand-in for the reward-video ad service's loaded ad; the service is not rebuilt here. Showing
// it plays the ad through at once and grants the reward its slot asked for.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd
{
	private final AdSlot _adSlot;
	private RewardAdInteractionListener _interactionListener = null;

	public interface RewardAdInteractionListener
	{
		void onAdShow();

		void onAdVideoBarClick();

		void onAdClose();

		void onVideoComplete();

		void onVideoError();

		void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

		void onSkippedVideo();
	}

	TTRewardVideoAd(AdSlot adSlot)
	{
		_adSlot = adSlot;
	}

	public void setRewardAdInteractionListener(RewardAdInteractionListener listener)
	{
		_interactionListener = listener;
	}

	/** This ad offers no app to download, so the listener is never called. */
	public void setDownloadListener(TTAppDownloadListener listener)
	{
	}

	public void showRewardVideoAd(Activity activity)
	{
		if (_interactionListener == null)
		{
			return;
		}
		_interactionListener.onAdShow();
		_interactionListener.onVideoComplete();
		_interactionListener.onRewardVerify(true, _adSlot.getRewardAmount(), _adSlot.getRewardName());
		_interactionListener.onAdClose();
	}
}
