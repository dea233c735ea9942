/*
 * Decodes a ResponseNode with GroupChatClient.__unpackGetJoinedGroups into a return code, a
 * boolean, a list of GroupInfo and a long, and forwards them to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.protocol.groupstruct.GroupInfo;

import java.util.ArrayList;

public abstract class GetJoinedGroupsCallback implements AaceCallback {
	public void __process(ResponseNode response) {
		int ret;
		MutableBoolean isOver = new MutableBoolean();
		ArrayList<GroupInfo> groupInfos = new ArrayList<GroupInfo>();
		// Holder for a long output of the unpack call. Like isOver, it is unwrapped with get only
		// after that call returns.
		MutableLong deleteTs = new MutableLong();

		ret = GroupChatClient.__unpackGetJoinedGroups(response, isOver,
				groupInfos, deleteTs);
		// Every value is passed even when ret is nonzero.
		process(ret, isOver.get(), groupInfos, deleteTs.get());
	}

	protected abstract void process(int ret, boolean isOver,
			ArrayList<GroupInfo> groupInfos, long deleteTs);
}
