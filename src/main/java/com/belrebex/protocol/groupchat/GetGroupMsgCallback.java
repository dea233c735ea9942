/*
 * Decodes a ResponseNode with GroupChatClient.__unpackGetGroupMsg into a return code, a list of
 * GroupMsgInfo and a boolean, and passes them to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.protocol.groupstruct.GroupMsgInfo;

import java.util.ArrayList;

public abstract class GetGroupMsgCallback implements AaceCallback {
	public void __process(ResponseNode response) {
		int ret;
		ArrayList<GroupMsgInfo> msgs = new ArrayList<GroupMsgInfo>();
		MutableBoolean isComplete = new MutableBoolean();

		ret = GroupChatClient.__unpackGetGroupMsg(response, msgs, isComplete);
		// isComplete is read with get after unpacking. process runs whatever ret is, so subclasses
		// must check it before trusting msgs.
		process(ret, msgs, isComplete.get());
	}

	protected abstract void process(int ret, ArrayList<GroupMsgInfo> msgs,
			boolean isComplete);
}
