/*
 * Decodes a ResponseNode with GroupChatClient.__unpackDelJoinApply into a return code and a long,
 * and passes both to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class DelJoinApplyCallback implements AaceCallback {
	public void __process(ResponseNode response) {
		int ret;
		MutableLong applyId = new MutableLong();

		ret = GroupChatClient.__unpackDelJoinApply(response, applyId);
		// applyId is read only after the unpack call, so process sees whatever value that call
		// left in the holder.
		process(ret, applyId.get());
	}

	protected abstract void process(int ret, long applyId);
}
