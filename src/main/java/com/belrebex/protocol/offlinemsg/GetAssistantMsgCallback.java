/*
 * Unpacks a response node with OfflineMsgClient.__unpackGetAssistantMsg, which fills a fresh
 * OfflineMsgRecord list, then passes its int result and that list to process.
 */
package com.belrebex.protocol.offlinemsg;

public abstract class GetAssistantMsgCallback implements com.belrebex.base.component.aace.callback.AaceCallback
{
	public void __process(com.belrebex.base.component.aace.model.ResponseNode node)
	{
		// A new list per response gives each process call its own records.
		java.util.ArrayList<com.belrebex.protocol.msgstruct.OfflineMsgRecord> records= new java.util.ArrayList<com.belrebex.protocol.msgstruct.OfflineMsgRecord>();
		process(OfflineMsgClient.__unpackGetAssistantMsg(node, records), records);
	}

	protected abstract void process(int result, java.util.ArrayList<com.belrebex.protocol.msgstruct.OfflineMsgRecord> records);
}
