/*
 * Decodes a ResponseNode with GroupChatClient.__unpackGetGroupBaseInfo into a return code and a
 * GroupInfo, then passes both to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.groupstruct.GroupInfo;

public abstract class GetGroupBaseInfoCallback implements AaceCallback {
	public void __process(ResponseNode response) {
		int ret;
		// A new GroupInfo for each response serves as the unpack call's output object.
		GroupInfo info = new GroupInfo();

		ret = GroupChatClient.__unpackGetGroupBaseInfo(response, info);
		process(ret, info);
	}

	protected abstract void process(int ret, GroupInfo info);
}
