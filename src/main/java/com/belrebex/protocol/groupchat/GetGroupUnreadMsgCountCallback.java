/*
 * Decodes a ResponseNode with GroupChatClient.__unpackGetGroupUnreadMsgCount into a return code, a
 * list of GroupUnreadCount and a list of DisplayMessage, and forwards them to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.groupstruct.GroupUnreadCount;
import com.belrebex.protocol.msgstruct.DisplayMessage;

import java.util.ArrayList;

public abstract class GetGroupUnreadMsgCountCallback implements AaceCallback {
	public void __process(ResponseNode response) {
		int ret;
		ArrayList<GroupUnreadCount> unreadCounts = new ArrayList<GroupUnreadCount>();
		ArrayList<DisplayMessage> messages = new ArrayList<DisplayMessage>();

		ret = GroupChatClient.__unpackGetGroupUnreadMsgCount(response,
				unreadCounts, messages);
		// Both lists are new for each response and reach process even when ret is nonzero.
		process(ret, unreadCounts, messages);
	}

	protected abstract void process(int ret,
			ArrayList<GroupUnreadCount> unreadCounts,
			ArrayList<DisplayMessage> messages);
}
