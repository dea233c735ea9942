/*
 * Unpacks a response node with OfflineMsgClient.__unpackGetChatName into two maps, one keyed by
 * String and one by Long, then passes the int result and both maps to process.
 */
package com.belrebex.protocol.offlinemsg;

public abstract class GetChatNameCallback implements com.belrebex.base.component.aace.callback.AaceCallback
{
	public void __process(com.belrebex.base.component.aace.model.ResponseNode node)
	{
		// TreeMap keeps keys sorted, so a subclass iterating either map sees names in key order
		// rather than arrival order.
		java.util.TreeMap<java.lang.String, java.lang.String> uvGroupNames= new java.util.TreeMap<java.lang.String, java.lang.String>();
		java.util.TreeMap<java.lang.Long, java.lang.String> gidGroupNames= new java.util.TreeMap<java.lang.Long, java.lang.String>();
		process(OfflineMsgClient.__unpackGetChatName(node, uvGroupNames, gidGroupNames), uvGroupNames, gidGroupNames);
	}

	protected abstract void process(int result, java.util.TreeMap<java.lang.String, java.lang.String> uvGroupNames, java.util.TreeMap<java.lang.Long, java.lang.String> gidGroupNames);
}
