// Part of the small replacement for the DsStateV2 stats SDK: a report's fields.
package com.dsstate.v2.vo;

public class CustomEventVo extends BaseVo
{
	public void setEventId(String eventId)
	{
		set("eventId", eventId);
	}

	public void setEventParam(String eventParam)
	{
		set("eventParam", eventParam);
	}

	public void setEventParamValue(String eventParamValue)
	{
		set("eventParamValue", eventParamValue);
	}

	public void setExtStr1(String extStr1)
	{
		set("extStr1", extStr1);
	}
}
