/*
 * Unpacks a response node with OfflineMsgClient.__unpackGetUserAllMask into two new String lists,
 * uids and gids, then passes the int result and both lists to process.
 */
package com.belrebex.protocol.offlinemsg;

public abstract class GetUserAllMaskCallback implements com.belrebex.base.component.aace.callback.AaceCallback
{
	public void __process(com.belrebex.base.component.aace.model.ResponseNode node)
	{
		// Separate lists per response keep each process call's ids apart.
		java.util.ArrayList<java.lang.String> uids= new java.util.ArrayList<java.lang.String>();
		java.util.ArrayList<java.lang.String> gids= new java.util.ArrayList<java.lang.String>();
		process(OfflineMsgClient.__unpackGetUserAllMask(node, uids, gids), uids, gids);
	}

	protected abstract void process(int result, java.util.ArrayList<java.lang.String> uids, java.util.ArrayList<java.lang.String> gids);
}
