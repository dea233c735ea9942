/*
 * Unpacks a response node with OfflineMsgClient.__unpackCheckDelData and passes its int result,
 * the message count and the DelMessage list to the subclass's process.
 */
package com.belrebex.protocol.offlinemsg;

public abstract class CheckDelDataCallback implements com.belrebex.base.component.aace.callback.AaceCallback
{
	public void __process(com.belrebex.base.component.aace.model.ResponseNode node)
	{
		com.belrebex.base.component.aace.wrapper.MutableLong msgNum= new com.belrebex.base.component.aace.wrapper.MutableLong();
		java.util.ArrayList<com.belrebex.protocol.msgstruct.DelMessage> data= new java.util.ArrayList<com.belrebex.protocol.msgstruct.DelMessage>();
		// Java evaluates arguments left to right, so msgNum.get() reads the count only after the
		// unpack call has stored it.
		process(OfflineMsgClient.__unpackCheckDelData(node, msgNum, data), msgNum.get(), data);
	}

	protected abstract void process(int result, long msgNum, java.util.ArrayList<com.belrebex.protocol.msgstruct.DelMessage> data);
}
