/*
 * Turns a ResponseNode into a return code and a list of Strings with
 * GroupChatClient.__unpackAddMembers and passes both to the abstract process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class AddMembersCallback implements AaceCallback {
	public void __process(ResponseNode response) {
		int ret;
		ArrayList<String> succuassList = new ArrayList<String>();

		ret = GroupChatClient.__unpackAddMembers(response, succuassList);
		// Called whatever ret is, since __process never branches on it, so subclasses should check
		// ret before using the list.
		process(ret, succuassList);
	}

	protected abstract void process(int ret, ArrayList<String> succuassList);
}
