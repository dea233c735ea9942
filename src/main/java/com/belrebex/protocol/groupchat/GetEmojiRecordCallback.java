/*
 * Decodes a ResponseNode with GroupChatClient.__unpackGetEmojiRecord into a return code and a list
 * of EmojiMessageInfo, then passes both to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.groupstruct.EmojiMessageInfo;

import java.util.ArrayList;

public abstract class GetEmojiRecordCallback implements AaceCallback {
	public void __process(ResponseNode response) {
		int ret;
		// A fresh list for each response, handed to the unpack call as its output holder.
		ArrayList<EmojiMessageInfo> emojiMessageInfoList = new ArrayList<EmojiMessageInfo>();

		ret = GroupChatClient.__unpackGetEmojiRecord(response,
				emojiMessageInfoList);
		process(ret, emojiMessageInfoList);
	}

	protected abstract void process(int ret,
			ArrayList<EmojiMessageInfo> emojiMessageInfoList);
}
