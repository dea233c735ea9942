/*
 * Decodes a ResponseNode with GroupChatClient.__unpackCreateGroup into a return code, a long, a
 * String and a String list, and forwards them to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;

public abstract class CreateGroupCallback implements AaceCallback {
	public void __process(ResponseNode response) {
		int ret;
		// Mutable holders act as output parameters. get unwraps them after the unpack call, so
		// process receives plain values.
		MutableLong groupId = new MutableLong();
		MutableString groupName = new MutableString();
		ArrayList<String> partFail = new ArrayList<String>();

		ret = GroupChatClient.__unpackCreateGroup(response, groupId,
				groupName, partFail);
		// process runs for every response, whatever ret is.
		process(ret, groupId.get(), groupName.get(), partFail);
	}

	protected abstract void process(int ret, long groupId, String groupName,
			ArrayList<String> partFail);
}
