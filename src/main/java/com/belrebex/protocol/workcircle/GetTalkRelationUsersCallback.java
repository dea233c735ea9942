/*
 * Decodes a GetTalkRelationUsers response through WorkCircleClient into a result code and a
 * string-to-string map, then passes both to the subclass's process.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public abstract class GetTalkRelationUsersCallback implements AaceCallback
{
	public void __process(ResponseNode response)
	{
		// A new TreeMap for each response keeps its keys sorted and keeps calls from sharing
		// entries.
		TreeMap<String, String> map = new TreeMap<String, String>();
		int result = WorkCircleClient.__unpackGetTalkRelationUsers(response,
				map);
		process(result, map);
	}

	/**
	 * 获取动态相关人员的结果.
	 */
	protected abstract void process(int result, TreeMap<String, String> map);
}
