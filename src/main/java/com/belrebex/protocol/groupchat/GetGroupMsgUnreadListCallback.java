/*
 * Decodes a ResponseNode with GroupChatClient.__unpackGetGroupMsgUnreadList into a return code, a
 * String list and two booleans, then hands them to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

import java.util.ArrayList;

public abstract class GetGroupMsgUnreadListCallback implements AaceCallback {
	public void __process(ResponseNode response) {
		int ret;
		ArrayList<String> unreadedMsgIds = new ArrayList<String>();
		MutableBoolean isMaster = new MutableBoolean();
		// canRemind starts explicitly false, while isMaster uses the no-argument constructor.
		// isMaster and canRemind have the same type, so keep their order matching process.
		MutableBoolean canRemind = new MutableBoolean(false);

		ret = GroupChatClient.__unpackGetGroupMsgUnreadList(response,
				unreadedMsgIds, isMaster, canRemind);
		process(ret, unreadedMsgIds, isMaster.get(), canRemind.get());
	}

	protected abstract void process(int ret,
			ArrayList<String> unreadedMsgIds, boolean isMaster,
			boolean canRemind);
}
