/*
 * Adapts an ackReadMsg response to a subclass hook, passing only the return code that
 * SingleChatClient.__unpackAckReadMsg decodes.
 */
package com.belrebex.protocol.msgcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class AckReadMsgCallback implements AaceCallback {

	public void __process(ResponseNode rsp) {
		process(SingleChatClient.__unpackAckReadMsg(rsp));
	}

	protected abstract void process(int retcode);
}
