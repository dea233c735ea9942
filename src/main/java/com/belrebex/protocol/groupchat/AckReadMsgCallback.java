/*
 * Turns a ResponseNode into a return code and a list of Long values with
 * GroupChatClient.__unpackAckReadMsg, then passes both to the subclass's process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class AckReadMsgCallback implements AaceCallback {
	public void __process(ResponseNode response) {
		int ret;
		// A fresh list for each response, handed to the unpack call as its output holder.
		ArrayList<Long> msgIds = new ArrayList<Long>();

		ret = GroupChatClient.__unpackAckReadMsg(response, msgIds);
		process(ret, msgIds);
	}

	protected abstract void process(int ret, ArrayList<Long> ua_msg_id_set);
}
