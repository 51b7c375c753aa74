// Stand-in for the reward-video ad service's ad request; the service is not rebuilt here. It
// keeps the code id and the reward; the other options have no use without the service.
package com.bytedance.sdk.openadsdk;

public class AdSlot
{
	private final String _codeId;
	private final String _rewardName;
	private final int _rewardAmount;

	private AdSlot(Builder builder)
	{
		_codeId = builder._codeId;
		_rewardName = builder._rewardName;
		_rewardAmount = builder._rewardAmount;
	}

	String getCodeId()
	{
		return _codeId;
	}

	String getRewardName()
	{
		return _rewardName;
	}

	int getRewardAmount()
	{
		return _rewardAmount;
	}

	public static class Builder
	{
		private String _codeId;
		private String _rewardName;
		private int _rewardAmount;

		public Builder setCodeId(String codeId)
		{
			_codeId = codeId;
			return this;
		}

		public Builder setRewardName(String rewardName)
		{
			_rewardName = rewardName;
			return this;
		}

		public Builder setRewardAmount(int rewardAmount)
		{
			_rewardAmount = rewardAmount;
			return this;
		}

		public Builder setSupportDeepLink(boolean support)
		{
			return this;
		}

		public Builder setImageAcceptedSize(int width, int height)
		{
			return this;
		}

		public Builder setUserID(String userId)
		{
			return this;
		}

		public Builder setMediaExtra(String mediaExtra)
		{
			return this;
		}

		public Builder setOrientation(int orientation)
		{
			return this;
		}

		public AdSlot build()
		{
			return new AdSlot(this);
		}
	}
}
