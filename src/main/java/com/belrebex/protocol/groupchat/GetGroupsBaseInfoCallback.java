/*
 * Decodes a ResponseNode with GroupChatClient.__unpackGetGroupsBaseInfo into a return code, a list
 * of GroupInfo and a list of Long ids, and forwards them to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.groupstruct.GroupInfo;

import java.util.ArrayList;

public abstract class GetGroupsBaseInfoCallback implements AaceCallback {
	public void __process(ResponseNode response) {
		int ret;
		ArrayList<GroupInfo> groupInfos = new ArrayList<GroupInfo>();
		ArrayList<Long> noAuthGroupIds = new ArrayList<Long>();

		ret = GroupChatClient.__unpackGetGroupsBaseInfo(response, groupInfos,
				noAuthGroupIds);
		// The two lists are forwarded whatever ret is, because __process does no checking of its
		// own.
		process(ret, groupInfos, noAuthGroupIds);
	}

	protected abstract void process(int ret,
			ArrayList<GroupInfo> groupInfos, ArrayList<Long> noAuthGroupIds);
}
