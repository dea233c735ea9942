/*
 * Decodes a create-new-reminder response: __process gives the node and an empty MutableLong to
 * TeamRemindClient.__unpackCreateNewRemind, then calls process with the returned code and the id.
 */
package com.belrebex.protocol.teamremind;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

/**
 * 创建新提醒
 */
public abstract class CreateNewRemindCallback implements AaceCallback
{
	@Override
	public void __process( ResponseNode node ) {
		MutableLong remindId = new MutableLong();
		// Java evaluates arguments left to right, so the unpack call fills remindId before get()
		// reads it.
		process(
			TeamRemindClient.__unpackCreateNewRemind(
				node, remindId
			), remindId.get());
	}

	/**
	 * 创建新提醒
	 *
	 *@return   int  返回
	 *@return   long  提醒ID
	 */
	protected abstract void process(
		int return_code,		// 返回
		long remindId		// 提醒ID
	);
}
