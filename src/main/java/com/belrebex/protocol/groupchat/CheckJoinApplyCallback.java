/*
 * Decodes a ResponseNode with GroupChatClient.__unpackCheckJoinApply into a return code, a long
 * total and a list of JoinGroupApplyInfo, and forwards them to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.protocol.groupstruct.JoinGroupApplyInfo;

import java.util.ArrayList;

public abstract class CheckJoinApplyCallback implements AaceCallback {
	public void __process(ResponseNode response) {
		int ret;
		// An output holder for the unpack call; get reads it once afterwards, so process receives
		// a plain long.
		MutableLong total = new MutableLong();
		ArrayList<JoinGroupApplyInfo> infos = new ArrayList<JoinGroupApplyInfo>();

		ret = GroupChatClient.__unpackCheckJoinApply(response, total, infos);
		// total and infos are forwarded even when ret is nonzero.
		process(ret, total.get(), infos);
	}

	protected abstract void process(int ret, long total,
			ArrayList<JoinGroupApplyInfo> infos);
}
