/*
 * Unpacks a response node with OfflineMsgClient.__unpackGetOfflineMsgCount into an integer holder
 * and passes the int result and count to process.
 */
package com.belrebex.protocol.offlinemsg;

public abstract class GetOfflineMsgCountCallback implements com.belrebex.base.component.aace.callback.AaceCallback
{
	public void __process(com.belrebex.base.component.aace.model.ResponseNode node)
	{
		com.belrebex.base.component.aace.wrapper.MutableInteger count= new com.belrebex.base.component.aace.wrapper.MutableInteger();
		// count.get() is evaluated after the unpack call, since Java evaluates arguments left to
		// right.
		process(OfflineMsgClient.__unpackGetOfflineMsgCount(node, count), count.get());
	}

	protected abstract void process(int result, int count);
}
