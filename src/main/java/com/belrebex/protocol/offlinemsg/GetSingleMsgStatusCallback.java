/*
 * Unpacks a response node with OfflineMsgClient.__unpackGetSingleMsgStatus into synced and
 * finished flags, then passes the int result and both booleans to process.
 */
package com.belrebex.protocol.offlinemsg;

public abstract class GetSingleMsgStatusCallback implements com.belrebex.base.component.aace.callback.AaceCallback
{
	public void __process(com.belrebex.base.component.aace.model.ResponseNode node)
	{
		com.belrebex.base.component.aace.wrapper.MutableBoolean synced= new com.belrebex.base.component.aace.wrapper.MutableBoolean();
		com.belrebex.base.component.aace.wrapper.MutableBoolean finished= new com.belrebex.base.component.aace.wrapper.MutableBoolean();
		// Both get() calls come after the unpack call in left-to-right order, so they read the
		// values it stored.
		process(OfflineMsgClient.__unpackGetSingleMsgStatus(node, synced, finished), synced.get(), finished.get());
	}

	protected abstract void process(int result, boolean synced, boolean finished);
}
