/*
 * Unpacks a response node with OfflineMsgClient.__unpackGetSingleChatName into a String-keyed
 * TreeMap, then passes the int result and map to process.
 */
package com.belrebex.protocol.offlinemsg;

public abstract class GetSingleChatNameCallback implements com.belrebex.base.component.aace.callback.AaceCallback
{
	public void __process(com.belrebex.base.component.aace.model.ResponseNode node)
	{
		// Being a TreeMap, the names iterate in ascending String key order.
		java.util.TreeMap<java.lang.String, java.lang.String> singleNames= new java.util.TreeMap<java.lang.String, java.lang.String>();
		process(OfflineMsgClient.__unpackGetSingleChatName(node, singleNames), singleNames);
	}

	protected abstract void process(int result, java.util.TreeMap<java.lang.String, java.lang.String> singleNames);
}
