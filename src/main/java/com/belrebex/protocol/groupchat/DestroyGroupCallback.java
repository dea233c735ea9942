/*
 * Reduces a ResponseNode to the int returned by GroupChatClient.__unpackDestroyGroup and passes it
 * to the subclass's process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class DestroyGroupCallback implements AaceCallback {
	public void __process(ResponseNode response) {
		int ret;

		ret = GroupChatClient.__unpackDestroyGroup(response);
		process(ret);
	}

	protected abstract void process(int ret);
}
