/*
 * Decodes a ResponseNode with GroupChatClient.__unpackGetStorageMsgByTime into a return code and a
 * list of GroupMsgInfo, then passes both to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.groupstruct.GroupMsgInfo;

import java.util.ArrayList;

public abstract class GetStorageMsgByTimeCallback implements AaceCallback {
	public void __process(ResponseNode response) {
		int ret;
		// A fresh list for each response, handed to the unpack call as its output holder.
		ArrayList<GroupMsgInfo> msgs = new ArrayList<GroupMsgInfo>();

		ret = GroupChatClient.__unpackGetStorageMsgByTime(response, msgs);
		process(ret, msgs);
	}

	protected abstract void process(int ret, ArrayList<GroupMsgInfo> msgs);
}
