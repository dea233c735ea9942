/*
 * Decodes a ResponseNode with GroupChatClient.__unpackGetUnreadMsgCount into a return code, a list
 * of GroupUnreadCount and a map of GroupMsgInfo keyed by Long, and forwards them to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.groupstruct.GroupMsgInfo;
import com.belrebex.protocol.groupstruct.GroupUnreadCount;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class GetUnreadMsgCountCallback implements AaceCallback {
	public void __process(ResponseNode response) {
		int ret;
		ArrayList<GroupUnreadCount> unreadCounts = new ArrayList<GroupUnreadCount>();
		// A TreeMap keeps keys sorted, so process iterates them in ascending order whatever the
		// insertion order; for example, key 5 comes before key 12. A repeated key keeps only the
		// last value put.
		TreeMap<Long, GroupMsgInfo> groupMsgInfoMap = new TreeMap<Long, GroupMsgInfo>();

		ret = GroupChatClient.__unpackGetUnreadMsgCount(response,
				unreadCounts, groupMsgInfoMap);
		process(ret, unreadCounts, groupMsgInfoMap);
	}

	protected abstract void process(int ret,
			ArrayList<GroupUnreadCount> unreadCounts,
			TreeMap<Long, GroupMsgInfo> groupMsgInfoMap);
}
