/*
 * Passes the int that OfflineMsgClient.__unpackHideSingleChat returns for the response node
 * straight to the subclass's process.
 */
package com.belrebex.protocol.offlinemsg;

public abstract class HideSingleChatCallback implements com.belrebex.base.component.aace.callback.AaceCallback
{
	public void __process(com.belrebex.base.component.aace.model.ResponseNode node)
	{
		process(OfflineMsgClient.__unpackHideSingleChat(node));
	}

	protected abstract void process(int result);
}
