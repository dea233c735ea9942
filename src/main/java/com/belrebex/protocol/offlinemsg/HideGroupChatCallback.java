/*
 * Passes the int that OfflineMsgClient.__unpackHideGroupChat returns for the response node
 * straight to the subclass's process.
 */
package com.belrebex.protocol.offlinemsg;

public abstract class HideGroupChatCallback implements com.belrebex.base.component.aace.callback.AaceCallback
{
	public void __process(com.belrebex.base.component.aace.model.ResponseNode node)
	{
		process(OfflineMsgClient.__unpackHideGroupChat(node));
	}

	protected abstract void process(int result);
}
