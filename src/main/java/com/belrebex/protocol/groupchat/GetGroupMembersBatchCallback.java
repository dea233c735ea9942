/*
 * Decodes a ResponseNode with GroupChatClient.__unpackGetGroupMembersBatch into a return code, a
 * list of GroupUser and a boolean, and forwards them to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.protocol.groupstruct.GroupUser;

import java.util.ArrayList;

public abstract class GetGroupMembersBatchCallback implements AaceCallback {
	public void __process(ResponseNode response) {
		int ret;
		ArrayList<GroupUser> members = new ArrayList<GroupUser>();
		MutableBoolean isOver = new MutableBoolean();

		ret = GroupChatClient.__unpackGetGroupMembersBatch(response, members,
				isOver);
		// isOver is unwrapped only after the unpack call. The list and the flag reach process even
		// when ret is nonzero, because __process never checks it.
		process(ret, members, isOver.get());
	}

	protected abstract void process(int ret, ArrayList<GroupUser> members,
			boolean isOver);
}
