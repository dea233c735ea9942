/*
 * Decodes a modify-new-reminder response: __process gives the node and an empty MutableLong to
 * TeamRemindClient.__unpackModNewRemindDetail, then calls process with the returned code and the
 * id.
 */
package com.belrebex.protocol.teamremind;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

/**
 * 修改新提醒
 */
public abstract class ModNewRemindDetailCallback implements AaceCallback
{
	@Override
	public void __process( ResponseNode node ) {
		MutableLong ret_id = new MutableLong();
		// Java evaluates arguments left to right, so the unpack call fills ret_id before get()
		// reads it.
		process(
			TeamRemindClient.__unpackModNewRemindDetail(
				node, ret_id
			), ret_id.get());
	}

	/**
	 * 修改新提醒
	 *
	 *@return   int  返回
	 *@return   long  提醒ID
	 */
	protected abstract void process(
		int return_code,		// 返回
		long ret_id		// 提醒ID
	);
}
