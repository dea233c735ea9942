/*
 * Unpacks a response node with OfflineMsgClient.__unpackGetSingleStorageMsg into a new record list
 * and a hasRet flag, then passes the int result, list and flag to process.
 */
package com.belrebex.protocol.offlinemsg;

public abstract class GetSingleStorageMsgCallback implements com.belrebex.base.component.aace.callback.AaceCallback
{
	public void __process(com.belrebex.base.component.aace.model.ResponseNode node)
	{
		java.util.ArrayList<com.belrebex.protocol.msgstruct.OfflineMsgRecord> msgs= new java.util.ArrayList<com.belrebex.protocol.msgstruct.OfflineMsgRecord>();
		com.belrebex.base.component.aace.wrapper.MutableBoolean hasRet= new com.belrebex.base.component.aace.wrapper.MutableBoolean();
		// Left-to-right argument evaluation makes hasRet.get() read the flag only after the unpack
		// call has set it.
		process(OfflineMsgClient.__unpackGetSingleStorageMsg(node, msgs, hasRet), msgs, hasRet.get());
	}

	protected abstract void process(int result, java.util.ArrayList<com.belrebex.protocol.msgstruct.OfflineMsgRecord> msgs, boolean hasRet);
}
