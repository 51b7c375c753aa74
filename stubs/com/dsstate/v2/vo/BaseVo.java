// Part of the small replacement for the DsStateV2 stats SDK: the fields set on a report, in the
// order they were set.
package com.dsstate.v2.vo;

import java.util.LinkedHashMap;

public abstract class BaseVo
{
	private final LinkedHashMap<String, Object> _fields = new LinkedHashMap<>();

	protected void set(String name, Object value)
	{
		_fields.put(name, value);
	}

	@Override
	public String toString()
	{
		return _fields.toString();
	}
}
