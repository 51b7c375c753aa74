// Part of the small replacement for the DsStateV2 stats SDK: a report's fields.
package com.dsstate.v2.vo;

public class ItemVo extends BaseVo
{
	public void setiGoodsType(int iGoodsType)
	{
		set("iGoodsType", iGoodsType);
	}

	public void setiGoodsId(int iGoodsId)
	{
		set("iGoodsId", iGoodsId);
	}

	public void setAfterCount(int afterCount)
	{
		set("afterCount", afterCount);
	}

	public void setCount(int count)
	{
		set("count", count);
	}

	public void setReason(int reason)
	{
		set("reason", reason);
	}

	public void setSubReason(int subReason)
	{
		set("subReason", subReason);
	}

	public void setAddOrReduce(int addOrReduce)
	{
		set("addOrReduce", addOrReduce);
	}

	public void setExtStr1(String extStr1)
	{
		set("extStr1", extStr1);
	}
}
