/*
 * Decodes a ResponseNode with GroupChatClient.__unpackCheckGroup4Org into a return code and a list
 * of GroupUser, then passes both to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.groupstruct.GroupUser;

import java.util.ArrayList;

public abstract class CheckGroup4OrgCallback implements AaceCallback {
	public void __process(ResponseNode response) {
		int ret;
		// Created anew for each response, so a subclass can keep the list without a later response
		// reusing it.
		ArrayList<GroupUser> allGroup = new ArrayList<GroupUser>();
		ret = GroupChatClient.__unpackCheckGroup4Org(response, allGroup);
		process(ret, allGroup);
	}

	protected abstract void process(int ret, ArrayList<GroupUser> allGroup);
}
