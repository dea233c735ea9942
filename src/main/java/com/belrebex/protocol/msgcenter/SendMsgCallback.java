/*
 * Decodes a sendMsg response through SingleChatClient.__unpackSendMsg into fresh holders, then
 * hands the code, message id, time and flag to the abstract process.
 */
package com.belrebex.protocol.msgcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class SendMsgCallback implements AaceCallback {

	public void __process(ResponseNode rsp) {
		MutableLong msgId = new MutableLong();
		MutableLong msgTime = new MutableLong();
		// select starts false because the reply's third field is optional; msgId and msgTime keep
		// their initial values if the unpacker returns early.
		MutableBoolean select = new MutableBoolean(false);
		process(SingleChatClient.__unpackSendMsg(rsp, msgId, msgTime, select), msgId.get(), msgTime.get(), select.get());
	}

	protected abstract void process(int retcode, long msgId, long msgTime, boolean select);
}
