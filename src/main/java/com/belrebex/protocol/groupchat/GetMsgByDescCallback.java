/*
 * Decodes a ResponseNode with GroupChatClient.__unpackGetMsgByDesc into a return code, a list of
 * GroupMsgInfo and a boolean, and forwards them to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.protocol.groupstruct.GroupMsgInfo;

import java.util.ArrayList;

public abstract class GetMsgByDescCallback implements AaceCallback {
	public void __process(ResponseNode response) {
		int ret;
		ArrayList<GroupMsgInfo> msgs = new ArrayList<GroupMsgInfo>();
		MutableBoolean isOver = new MutableBoolean();

		ret = GroupChatClient.__unpackGetMsgByDesc(response, msgs, isOver);
		// isOver is unwrapped after unpacking. msgs reaches process even when ret is nonzero.
		process(ret, msgs, isOver.get());
	}

	protected abstract void process(int ret, ArrayList<GroupMsgInfo> msgs,
			boolean isOver);
}
