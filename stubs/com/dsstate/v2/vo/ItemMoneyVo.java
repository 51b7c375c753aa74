// Part of the small replacement for the DsStateV2 stats SDK: a report's fields.
package com.dsstate.v2.vo;

public class ItemMoneyVo extends BaseVo
{
	public void setiGoodsType(int iGoodsType)
	{
		set("iGoodsType", iGoodsType);
	}

	public void setiGoodsId(int iGoodsId)
	{
		set("iGoodsId", iGoodsId);
	}

	public void setCount(int count)
	{
		set("count", count);
	}

	public void setiMoney(int iMoney)
	{
		set("iMoney", iMoney);
	}

	public void setLevel(int level)
	{
		set("level", level);
	}

	public void setiMoneyType(int iMoneyType)
	{
		set("iMoneyType", iMoneyType);
	}

	public void setExtStr1(String extStr1)
	{
		set("extStr1", extStr1);
	}
}
