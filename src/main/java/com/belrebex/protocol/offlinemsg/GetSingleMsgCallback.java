/*
 * Unpacks a response node with OfflineMsgClient.__unpackGetSingleMsg into a new record list and a
 * tooMuchRest flag, then passes the int result, list and flag to process.
 */
package com.belrebex.protocol.offlinemsg;

public abstract class GetSingleMsgCallback implements com.belrebex.base.component.aace.callback.AaceCallback
{
	public void __process(com.belrebex.base.component.aace.model.ResponseNode node)
	{
		java.util.ArrayList<com.belrebex.protocol.msgstruct.OfflineMsgRecord> data= new java.util.ArrayList<com.belrebex.protocol.msgstruct.OfflineMsgRecord>();
		com.belrebex.base.component.aace.wrapper.MutableBoolean tooMuchRest= new com.belrebex.base.component.aace.wrapper.MutableBoolean();
		// Left-to-right argument evaluation makes tooMuchRest.get() read the flag after the unpack
		// call has set it.
		process(OfflineMsgClient.__unpackGetSingleMsg(node, data, tooMuchRest), data, tooMuchRest.get());
	}

	protected abstract void process(int result, java.util.ArrayList<com.belrebex.protocol.msgstruct.OfflineMsgRecord> data, boolean tooMuchRest);
}
