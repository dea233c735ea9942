/*
 * Unpacks a response node with OfflineMsgClient.__unpackGetChatList into a new ChatRecord list and
 * a hasMore holder, then passes the int result, list and long value to process.
 */
package com.belrebex.protocol.offlinemsg;

public abstract class GetChatListCallback implements com.belrebex.base.component.aace.callback.AaceCallback
{
	public void __process(com.belrebex.base.component.aace.model.ResponseNode node)
	{
		java.util.ArrayList<com.belrebex.protocol.msgstruct.ChatRecord> chats= new java.util.ArrayList<com.belrebex.protocol.msgstruct.ChatRecord>();
		com.belrebex.base.component.aace.wrapper.MutableLong hasMore= new com.belrebex.base.component.aace.wrapper.MutableLong();
		// The unpack call must stay the first argument: left-to-right evaluation makes
		// hasMore.get() read after it runs.
		process(OfflineMsgClient.__unpackGetChatList(node, chats, hasMore), chats, hasMore.get());
	}

	protected abstract void process(int result, java.util.ArrayList<com.belrebex.protocol.msgstruct.ChatRecord> chats, long hasMore);
}
