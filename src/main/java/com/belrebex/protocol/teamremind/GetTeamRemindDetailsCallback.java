/*
 * Decodes a reminder-list response: __process creates an empty TreeMap, lets
 * TeamRemindClient.__unpackGetTeamRemindDetails fill it from the node, then passes the returned
 * code and that same map to process.
 */
package com.belrebex.protocol.teamremind;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

/**
 * 获取提醒列表
 */
public abstract class GetTeamRemindDetailsCallback implements AaceCallback
{
	@Override
	public void __process( ResponseNode node ) {
		// A TreeMap keeps its entries in ascending Long key order, so process sees the reminders
		// sorted by key.
		TreeMap<Long,TeamRemindInfo> remindMap = new TreeMap<Long,TeamRemindInfo>();
		process(
			TeamRemindClient.__unpackGetTeamRemindDetails(
				node, remindMap
			), remindMap);
	}

	/**
	 * 获取提醒列表
	 *
	 *@return   int  返回
	 *@return   TreeMap<Long,TeamRemindInfo> remindMap  提醒列表
	 */
	protected abstract void process(
		int resultCode,		// 返回
		TreeMap<Long,TeamRemindInfo> remindInfos		// 提醒列表
	);
}
