/*
 * Turns a delete-team-reminder response into a result: __process hands the node to
 * TeamRemindClient.__unpackDelTeamRemind and passes the int it returns to the subclass's process.
 */
package com.belrebex.protocol.teamremind;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 删除群提醒
 */
public abstract class DelTeamRemindCallback implements AaceCallback
{
	@Override
	public void __process( ResponseNode node ) {
		process(
			TeamRemindClient.__unpackDelTeamRemind(
				node
			));
	}

	/**
	 * 删除群提醒
	 *
	 *@return   int  返回
	 */
	protected abstract void process(
		int resultCode		// 返回
	);
}
