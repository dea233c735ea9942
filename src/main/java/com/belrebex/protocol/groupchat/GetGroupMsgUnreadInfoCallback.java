/*
 * Decodes a ResponseNode with GroupChatClient.__unpackGetGroupMsgUnreadInfo into a return code,
 * two GroupUser lists and two booleans, and forwards them to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.protocol.groupstruct.GroupUser;

import java.util.ArrayList;

public abstract class GetGroupMsgUnreadInfoCallback implements AaceCallback {
	public void __process(ResponseNode response) {
		int ret;
		ArrayList<GroupUser> readedList = new ArrayList<GroupUser>();
		ArrayList<GroupUser> unreadList = new ArrayList<GroupUser>();
		MutableBoolean isMaster = new MutableBoolean();
		// canRemind starts explicitly false, while isMaster takes the no-argument constructor's
		// starting value.
		MutableBoolean canRemind = new MutableBoolean(false);

		// The two lists share a type, and so do the two flags, so swapped arguments would compile.
		// Keep this order matching the process signature.
		ret = GroupChatClient.__unpackGetGroupMsgUnreadInfo(response,
				readedList, unreadList, isMaster, canRemind);
		process(ret, readedList, unreadList, isMaster.get(), canRemind.get());
	}

	protected abstract void process(int ret, ArrayList<GroupUser> readedList,
			ArrayList<GroupUser> unreadList, boolean isMaster,
			boolean canRemind);
}
