// Small working replacement for the DsStateV2 stats SDK, whose server can't be had here: each
// report is recorded as one log line, which stands for the upload.
package com.dsstate.v2;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.dsstate.v2.vo.BaseVo;
import com.dsstate.v2.vo.CustomEventVo;
import com.dsstate.v2.vo.ItemMoneyVo;
import com.dsstate.v2.vo.ItemVo;
import com.dsstate.v2.vo.MoneyVo;
import com.dsstate.v2.vo.RequestVo;

public class DsStateV2API
{
	private static final String TAG = "DsStateV2API";
	private static String _appId = null;
	private static String _channel;
	private static String _openId;
	private static String _version;

	/** Nothing is set up before initApi here. */
	public static void onCreate(Application application)
	{
	}

	public static void initApi(Context context, String appId, String appKey, String channel, String openId, String version)
	{
		_appId = appId;
		_channel = channel;
		_openId = openId;
		_version = version;
		Record("initApi", null);
	}

	public static void startSession(Context context)
	{
		Record("startSession", null);
	}

	public static void finishSession(Context context)
	{
		Record("finishSession", null);
	}

	public static void PlayerRegister(RequestVo vo)
	{
		Record("PlayerRegister", vo);
	}

	public static void PlayerLogin(RequestVo vo)
	{
		Record("PlayerLogin", vo);
	}

	public static void PlayerLogout(RequestVo vo)
	{
		Record("PlayerLogout", vo);
	}

	public static void MoneyFlow(MoneyVo vo)
	{
		Record("MoneyFlow", vo);
	}

	public static void ItemMoneyFlow(ItemMoneyVo vo)
	{
		Record("ItemMoneyFlow", vo);
	}

	public static void ItemFlow(ItemVo vo)
	{
		Record("ItemFlow", vo);
	}

	public static void CustomEventFlow(CustomEventVo vo)
	{
		Record("CustomEventFlow", vo);
	}

	private static void Record(String event, BaseVo vo)
	{
		if (_appId == null)
		{
			Log.w(TAG, event + " dropped: initApi has not been called");
			return;
		}
		Log.i(TAG, event + " appId=" + _appId + " channel=" + _channel + " openId=" + _openId
				+ " version=" + _version + (vo == null ? "" : " " + vo));
	}
}
