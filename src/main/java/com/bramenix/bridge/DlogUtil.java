/*
 * Forwards game analytics events to DsStateV2API. Init records the context, user id and SDK setup,
 * then reports a register, a login and a session start. Each other static method wraps its
 * arguments in a new value object and sends one event. _userId and _activity are static state set
 * only by Init, so Register, Login and Logout called before Init report an empty user id, and
 * Logout relies on the activity Init stored to end the session.
 */
package com.bramenix.bridge;

import android.app.Activity;

import com.dsstate.v2.DsStateV2API;
import com.dsstate.v2.vo.CustomEventVo;
import com.dsstate.v2.vo.ItemMoneyVo;
import com.dsstate.v2.vo.ItemVo;
import com.dsstate.v2.vo.MoneyVo;
import com.dsstate.v2.vo.RequestVo;
import com.unity3d.player.UnityPlayer;

public class DlogUtil
{
    private static final String TAG = "DlogUtil";
    private static final String APP_ID = "YOUR_APP_ID"; // 项目的APPID，用来区分数据接入的项目。
    private static final String APP_KEY = "YOUR_APP_KEY"; // 项目的密钥
    /**
     * The same channel literal is returned by MainActivity.GetChannelID, so changing the channel
     * means changing both places.
     */
    private static final String CHANNEL_ID = "DY0S0N00111"; // 渠道ID
    private static String _userId = "";
    private static Activity _activity = null;
    public static void Init(String openId, String userId)
    {
        // The current Unity activity is kept so Logout can later pass the same activity to
        // finishSession.
        _activity = UnityPlayer.currentActivity;
        _userId = userId;
        // initApi runs before Register and Login so the SDK is set up when they report, and
        // startSession comes last, after both player events.
        DsStateV2API.initApi(_activity.getApplicationContext(), APP_ID, APP_KEY, CHANNEL_ID, openId,"1.7.10"); // 初始化
        Register();
        Login();
        DsStateV2API.startSession(_activity); // 记录一次进入游戏
    }
    /**
     * 注册系统
     */
    public static void Register()
    {
        final RequestVo reqvo = new RequestVo();
        reqvo.setvUsersid(_userId);
        DsStateV2API.PlayerRegister(reqvo); // 注册系统
    }
    /**
     * 登录系统
     */
    public static void Login()
    {
        RequestVo reqvo = new RequestVo();
        // Unlike Register and Logout, the login request also carries the app id as its game id.
        reqvo.setvGameId(APP_ID);
        reqvo.setvUsersid(_userId);
        DsStateV2API.PlayerLogin(reqvo);
    }
    /**
     * 注销系统
     */
    public static void Logout()
    {
        // The session is finished before the logout event is sent, the reverse of Init, where the
        // session starts after login.
        DsStateV2API.finishSession(_activity);// 记录一次退出
        final RequestVo reqvo = new RequestVo();
        reqvo.setvUsersid(_userId);
        DsStateV2API.PlayerLogout(reqvo);
    }
    /** 货币流动 */
    public static void MoneyFlow(int level,int iMoneyType,int tool,int iMoney,int addOrReduce,int reason,int subReason,String iNote)
    {
        // Each call builds a fresh value object, so calls share no state beyond the SDK itself.
        MoneyVo vo = new MoneyVo();
        vo.setLevel(level);
        vo.setiMoneyType(iMoneyType);
        vo.setiMoney(tool);
        vo.setAfterMoney(iMoney);
        vo.setAddOrReduce(addOrReduce);
        vo.setReason(reason);
        vo.setSubReason(subReason);
        vo.setExtStr1(iNote);
        DsStateV2API.MoneyFlow(vo); // 货币流动统计
    }

    /** 购买数据 */
    public static void ItemMoneyFlow(int tool, int reason, int level, int iMoney, int iMoneyType, int addOrReduce, String iNote)
    {
        ItemMoneyVo vo = new ItemMoneyVo();
        vo.setiGoodsType(tool);
        vo.setiGoodsId(reason);
        vo.setCount(level);
        vo.setiMoney(iMoney);
        vo.setLevel(iMoneyType);
        vo.setiMoneyType(addOrReduce);
        vo.setExtStr1(iNote);
        DsStateV2API.ItemMoneyFlow(vo); // 虚拟物品售卖
    }

    /** 道具流动*/
    public static void ItemFlow(int reason, int level, int action, int iGoodsType, int iGoodsID, int iCount, int addOrReduce, String iNote)
    {
        ItemVo vo = new ItemVo();
        vo.setiGoodsType(reason);
        vo.setiGoodsId(level);
        vo.setAfterCount(action);
        vo.setCount(iGoodsType);
        vo.setReason(iGoodsID);
        vo.setSubReason(iCount);
        vo.setAddOrReduce(addOrReduce);
        vo.setExtStr1(iNote);
        DsStateV2API.ItemFlow(vo); //道具流动统计
    }

    /** 自定义事件*/
    public static void EventFlow(String iEvent, String iNote, String eventParam, String eventParamValue)
    {
        CustomEventVo vo = new CustomEventVo();
        vo.setEventId(iEvent);
        vo.setEventParam(iNote);
        vo.setEventParamValue(eventParam);
        vo.setExtStr1(eventParamValue);
        DsStateV2API.CustomEventFlow(vo);
    }
}
