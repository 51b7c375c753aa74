// Part of the small replacement for the DsStateV2 stats SDK: a report's fields.
package com.dsstate.v2.vo;

public class MoneyVo extends BaseVo
{
	public void setLevel(int level)
	{
		set("level", level);
	}

	public void setiMoneyType(int iMoneyType)
	{
		set("iMoneyType", iMoneyType);
	}

	public void setiMoney(int iMoney)
	{
		set("iMoney", iMoney);
	}

	public void setAfterMoney(int afterMoney)
	{
		set("afterMoney", afterMoney);
	}

	public void setAddOrReduce(int addOrReduce)
	{
		set("addOrReduce", addOrReduce);
	}

	public void setReason(int reason)
	{
		set("reason", reason);
	}

	public void setSubReason(int subReason)
	{
		set("subReason", subReason);
	}

	public void setExtStr1(String extStr1)
	{
		set("extStr1", extStr1);
	}
}
