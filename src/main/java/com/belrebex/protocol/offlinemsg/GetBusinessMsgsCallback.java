/*
 * Unpacks a response node with OfflineMsgClient.__unpackGetBusinessMsgs into a new record list and
 * an exceed flag, then passes the int result, list and flag to process.
 */
package com.belrebex.protocol.offlinemsg;

public abstract class GetBusinessMsgsCallback implements com.belrebex.base.component.aace.callback.AaceCallback
{
	public void __process(com.belrebex.base.component.aace.model.ResponseNode node)
	{
		java.util.ArrayList<com.belrebex.protocol.msgstruct.OfflineMsgRecord> msgs= new java.util.ArrayList<com.belrebex.protocol.msgstruct.OfflineMsgRecord>();
		com.belrebex.base.component.aace.wrapper.MutableBoolean exceed= new com.belrebex.base.component.aace.wrapper.MutableBoolean();
		// Arguments run left to right, so exceed.get() reads the flag only after the unpack call
		// has set it.
		process(OfflineMsgClient.__unpackGetBusinessMsgs(node, msgs, exceed), msgs, exceed.get());
	}

	protected abstract void process(int result, java.util.ArrayList<com.belrebex.protocol.msgstruct.OfflineMsgRecord> msgs, boolean exceed);
}
