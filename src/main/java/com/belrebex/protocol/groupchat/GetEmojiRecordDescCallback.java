/*
 * Decodes a ResponseNode with GroupChatClient.__unpackGetEmojiRecordDesc into a return code, a
 * boolean and a list of EmojiMessageInfo, and forwards them to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.protocol.groupstruct.EmojiMessageInfo;

import java.util.ArrayList;

public abstract class GetEmojiRecordDescCallback implements AaceCallback {
	public void __process(ResponseNode response) {
		int ret;
		// Passed to the unpack call and unwrapped with get afterwards, so process receives a
		// primitive boolean.
		MutableBoolean isOver = new MutableBoolean();
		ArrayList<EmojiMessageInfo> emojiMessageInfoList = new ArrayList<EmojiMessageInfo>();

		ret = GroupChatClient.__unpackGetEmojiRecordDesc(response, isOver,
				emojiMessageInfoList);
		process(ret, isOver.get(), emojiMessageInfoList);
	}

	/**
	 * The parameter named record receives the list built in __process as emojiMessageInfoList.
	 */
	protected abstract void process(int ret, boolean isOver,
			ArrayList<EmojiMessageInfo> record);
}
