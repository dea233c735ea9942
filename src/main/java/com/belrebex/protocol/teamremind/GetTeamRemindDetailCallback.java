/*
 * Decodes a team-reminder detail response: __process creates an empty TeamRemindInfo, lets
 * TeamRemindClient.__unpackGetTeamRemindDetail fill it from the node, then passes the returned
 * code and that same object to process.
 */
package com.belrebex.protocol.teamremind;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 获取群提醒详情
 */
public abstract class GetTeamRemindDetailCallback implements AaceCallback
{
	@Override
	public void __process( ResponseNode node ) {
		TeamRemindInfo remindInfo = new TeamRemindInfo();
		process(
			TeamRemindClient.__unpackGetTeamRemindDetail(
				node, remindInfo
			), remindInfo);
	}

	/**
	 * 获取群提醒详情
	 *
	 *@return   int  返回
	 *@return   TeamRemindInfo  群提醒信息
	 */
	protected abstract void process(
		int return_code,		// 返回
		TeamRemindInfo remindInfo		// 群提醒信息
	);
}
