/*
 * Decodes a ResponseNode with GroupChatClient.__unpackGetGroupInfo into a return code, a
 * GroupRenewInfo, a boolean and two GroupUser lists, and forwards them all to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.protocol.groupstruct.GroupRenewInfo;
import com.belrebex.protocol.groupstruct.GroupUser;

import java.util.ArrayList;

public abstract class GetGroupInfoCallback implements AaceCallback {
	public void __process(ResponseNode response) {
		int ret;
		GroupRenewInfo info = new GroupRenewInfo();
		MutableBoolean isComplete = new MutableBoolean();
		ArrayList<GroupUser> userList = new ArrayList<GroupUser>();
		// userList and removeUidList share a type, so a swap between the unpack call and process
		// would still compile. Both calls must keep userList first.
		ArrayList<GroupUser> removeUidList = new ArrayList<GroupUser>();

		ret = GroupChatClient.__unpackGetGroupInfo(response, info,
				isComplete, userList, removeUidList);
		// isComplete is unwrapped after the unpack call. Every value is forwarded even when ret is
		// nonzero.
		process(ret, info, isComplete.get(), userList, removeUidList);
	}

	protected abstract void process(int ret, GroupRenewInfo info,
			boolean isComplete, ArrayList<GroupUser> userList,
			ArrayList<GroupUser> removeUidList);
}
