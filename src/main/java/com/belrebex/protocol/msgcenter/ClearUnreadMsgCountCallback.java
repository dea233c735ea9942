/*
 * Adapts a clearUnreadMsgCount response to a subclass hook, passing only the return code from
 * SingleChatClient.__unpackClearUnreadMsgCount.
 */
package com.belrebex.protocol.msgcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class ClearUnreadMsgCountCallback implements AaceCallback {

	public void __process(ResponseNode rsp) {
		process(SingleChatClient.__unpackClearUnreadMsgCount(rsp));
	}

	protected abstract void process(int retcode);
}
