// Stand-in for the reward-video ad service's SDK configuration; the service is not rebuilt here.
// It keeps the app's id and name; the display and download options have no use without the service.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig
{
	private final String _appId;
	private final String _appName;

	private TTAdConfig(Builder builder)
	{
		_appId = builder._appId;
		_appName = builder._appName;
	}

	@Override
	public String toString()
	{
		return "appId=" + _appId + " appName=" + _appName;
	}

	public static class Builder
	{
		private String _appId;
		private String _appName;

		public Builder appId(String appId)
		{
			_appId = appId;
			return this;
		}

		public Builder appName(String appName)
		{
			_appName = appName;
			return this;
		}

		public Builder useTextureView(boolean useTextureView)
		{
			return this;
		}

		public Builder titleBarTheme(int theme)
		{
			return this;
		}

		public Builder allowShowNotify(boolean allow)
		{
			return this;
		}

		public Builder allowShowPageWhenScreenLock(boolean allow)
		{
			return this;
		}

		public Builder debug(boolean debug)
		{
			return this;
		}

		public Builder directDownloadNetworkType(int... networkTypes)
		{
			return this;
		}

		public Builder supportMultiProcess(boolean support)
		{
			return this;
		}

		public TTAdConfig build()
		{
			return new TTAdConfig(this);
		}
	}
}
