package com.bramenix.sdk.hunityutil;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends messages from the Android side to the game's script.
 */
public class Util
{
	private static final String TAG = "HUnityUtil";
	/** The game object whose script receives every message. */
	public static final String UNITY_OBJECT = "HUnityUtil";
	/** The script method that receives the message as a JSON string. */
	public static final String UNITY_METHOD = "OnMessage";

	/**
	 * Hands the game one JSON message: {"msgID": msgID, "status": status, key: value}.
	 */
	public static void UnitySendMsg(String msgID, String status, String key, String value)
	{
		JSONObject msg = new JSONObject();
		try
		{
			msg.put("msgID", msgID);
			msg.put("status", status);
			msg.put(key, value);
		}
		catch (JSONException e)
		{
			Log.e(TAG, "UnitySendMsg " + e.getMessage());
			return;
		}
		UnityPlayer.UnitySendMessage(UNITY_OBJECT, UNITY_METHOD, msg.toString());
	}
}
