/*
 * Unpacks a response node with OfflineMsgClient.__unpackGetGroupChatName into a Long-keyed TreeMap
 * of names, then passes the int result and map to process.
 */
package com.belrebex.protocol.offlinemsg;

public abstract class GetGroupChatNameCallback implements com.belrebex.base.component.aace.callback.AaceCallback
{
	public void __process(com.belrebex.base.component.aace.model.ResponseNode node)
	{
		// Being a TreeMap, the names iterate in ascending Long key order.
		java.util.TreeMap<java.lang.Long, java.lang.String> names= new java.util.TreeMap<java.lang.Long, java.lang.String>();
		process(OfflineMsgClient.__unpackGetGroupChatName(node, names), names);
	}

	protected abstract void process(int result, java.util.TreeMap<java.lang.Long, java.lang.String> names);
}
