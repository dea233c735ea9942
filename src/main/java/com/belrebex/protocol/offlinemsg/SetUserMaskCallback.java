/*
 * Passes the int that OfflineMsgClient.__unpackSetUserMask returns for the response node straight
 * to the subclass's process.
 */
package com.belrebex.protocol.offlinemsg;

public abstract class SetUserMaskCallback implements com.belrebex.base.component.aace.callback.AaceCallback
{
	public void __process(com.belrebex.base.component.aace.model.ResponseNode node)
	{
		process(OfflineMsgClient.__unpackSetUserMask(node));
	}

	protected abstract void process(int result);
}
