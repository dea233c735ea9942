/*
 * Turns a close-reminder response into a result: __process hands the node to
 * TeamRemindClient.__unpackCloseRemind and passes the int it returns to the subclass's process.
 */
package com.belrebex.protocol.teamremind;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 关闭提醒
 */
public abstract class CloseRemindCallback implements AaceCallback
{
	@Override
	public void __process( ResponseNode node ) {
		process(
			TeamRemindClient.__unpackCloseRemind(
				node
			));
	}

	/**
	 * 关闭提醒
	 *
	 *@return   int  返回
	 */
	protected abstract void process(
		int return_code		// 返回
	);
}
