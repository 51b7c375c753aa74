/*
 * Starts MainActivity under Robolectric, which runs MainApplication, then drives DlogUtil and
 * reads back what the stats and app-log classes wrote to the log. DsStateV2API writes each report
 * under its own tag as the event name, then the ids given to initApi, then the report's fields in
 * the order they were set. The expected lists therefore pin down both which reports each DlogUtil
 * call makes and their order.
 */
package com.bramenix.bridge;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The stats reports, made as the game makes them once the activity is up. */
@RunWith(RobolectricTestRunner.class)
public class DlogUtilTest
{
	/**
	 * Ids every report carries after its event name, as initApi stored them; openId matches the
	 * first argument the tests pass to DlogUtil.Init.
	 */
	private static final String HEAD = " appId=YOUR_APP_ID channel=DY0S0N00111 openId=open-7 version=1.7.10";

	/**
	 * Messages logged under the tag, oldest first, so comparing lists checks order as well as
	 * content.
	 */
	private static List<String> Records(String tag)
	{
		List<String> records = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			records.add(item.msg);
		}
		return records;
	}

	@Test
	public void InitAndLogoutRecordTheSessionWithTheIds()
	{
		Robolectric.buildActivity(MainActivity.class).setup();
		DlogUtil.Init("open-7", "user-7");
		DlogUtil.Logout();
		// Init alone gives the first four records, with register before login before session
		// start; Logout ends the session before the logout report.
		assertEquals(Arrays.asList(
				"initApi" + HEAD,
				"PlayerRegister" + HEAD + " {vUsersid=user-7}",
				"PlayerLogin" + HEAD + " {vGameId=YOUR_APP_ID, vUsersid=user-7}",
				"startSession" + HEAD,
				"finishSession" + HEAD,
				"PlayerLogout" + HEAD + " {vUsersid=user-7}"), Records("DsStateV2API"));
	}

	@Test
	public void FlowsBringEveryValueToItsField()
	{
		Robolectric.buildActivity(MainActivity.class).setup();
		DlogUtil.Init("open-7", "user-7");
		DlogUtil.MoneyFlow(1, 2, 3, 4, 5, 6, 7, "note-m");
		DlogUtil.ItemMoneyFlow(1, 2, 3, 4, 5, 6, "note-im");
		DlogUtil.ItemFlow(1, 2, 3, 4, 5, 6, 7, "note-i");
		DlogUtil.EventFlow("event", "note", "param", "value");
		List<String> records = Records("DsStateV2API");
		// Arguments are numbered by position so each field shows which argument it took: ItemFlow
		// puts its third into afterCount and its fourth into count, and EventFlow's second, third
		// and fourth land in eventParam, eventParamValue and extStr1. Only the last four records
		// are compared because Init's reports come first.
		assertEquals(Arrays.asList(
				"MoneyFlow" + HEAD + " {level=1, iMoneyType=2, iMoney=3, afterMoney=4, addOrReduce=5, reason=6, subReason=7, extStr1=note-m}",
				"ItemMoneyFlow" + HEAD + " {iGoodsType=1, iGoodsId=2, count=3, iMoney=4, level=5, iMoneyType=6, extStr1=note-im}",
				"ItemFlow" + HEAD + " {iGoodsType=1, iGoodsId=2, afterCount=3, count=4, reason=5, subReason=6, addOrReduce=7, extStr1=note-i}",
				"CustomEventFlow" + HEAD + " {eventId=event, eventParam=note, eventParamValue=param, extStr1=value}"),
				records.subList(records.size() - 4, records.size()));
	}

	@Test
	public void ActivityReportsItsStartResumeAndPause()
	{
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.pause();
		String channel = controller.get().GetChannelID();
		// setup runs create through resume, so init and session start are logged before pause logs
		// session end; debug=true shows setDebug(true) was called before resume.
		assertEquals(Arrays.asList(
				"init appName=猫咪公寓 channel=" + channel + " aid=164639",
				"session start MainActivity aid=164639 channel=" + channel + " debug=true",
				"session end MainActivity aid=164639 channel=" + channel + " debug=true"), Records("TeaAgent"));
	}
}
