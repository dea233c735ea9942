package com.belrebex.protocol.teamremind;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 撤回
 */
public abstract class RecallRemindCallback implements AaceCallback
{
	/**
	 * Turns a recall-reminder response into a result: __process hands the node to
	 * TeamRemindClient.__unpackRecallRemind and passes the int it returns to the subclass's
	 * process.
	 */
	@Override
	public void __process( ResponseNode node ) {
		process(
			TeamRemindClient.__unpackRecallRemind(
				node
			));
	}

	/**
	 * 撤回
	 *
	 *@return   int  返回
	 */
	protected abstract void process(
		int return_code		// 返回
	);
}
