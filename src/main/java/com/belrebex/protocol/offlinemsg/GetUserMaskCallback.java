/*
 * Unpacks a response node with OfflineMsgClient.__unpackGetUserMask into disableMobile and
 * disablePc flags, then passes the int result and both booleans to process.
 */
package com.belrebex.protocol.offlinemsg;

public abstract class GetUserMaskCallback implements com.belrebex.base.component.aace.callback.AaceCallback
{
	public void __process(com.belrebex.base.component.aace.model.ResponseNode node)
	{
		com.belrebex.base.component.aace.wrapper.MutableBoolean disableMobile= new com.belrebex.base.component.aace.wrapper.MutableBoolean();
		com.belrebex.base.component.aace.wrapper.MutableBoolean disablePc= new com.belrebex.base.component.aace.wrapper.MutableBoolean();
		// Both get() calls follow the unpack call in left-to-right order, so they read the flags
		// it stored.
		process(OfflineMsgClient.__unpackGetUserMask(node, disableMobile, disablePc), disableMobile.get(), disablePc.get());
	}

	protected abstract void process(int result, boolean disableMobile, boolean disablePc);
}
