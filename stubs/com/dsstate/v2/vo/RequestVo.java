// Part of the small replacement for the DsStateV2 stats SDK: a report's fields.
package com.dsstate.v2.vo;

public class RequestVo extends BaseVo
{
	public void setvUsersid(String vUsersid)
	{
		set("vUsersid", vUsersid);
	}

	public void setvGameId(String vGameId)
	{
		set("vGameId", vGameId);
	}
}
