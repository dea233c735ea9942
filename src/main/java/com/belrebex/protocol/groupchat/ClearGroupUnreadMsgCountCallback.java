/*
 * Reduces a ResponseNode to the single int returned by
 * GroupChatClient.__unpackClearGroupUnreadMsgCount and passes it to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class ClearGroupUnreadMsgCountCallback implements AaceCallback {
	public void __process(ResponseNode response) {
		int ret;

		ret = GroupChatClient.__unpackClearGroupUnreadMsgCount(response);
		process(ret);
	}

	/**
	 * ret is the only result subclasses receive.
	 */
	protected abstract void process(int ret);
}
