/*
 * Adapts an asynchronous response for subclasses: __process has OrgAdminClient fill a new TreeMap
 * from the node, then passes the return code and that map, keyed by Integer with lists of Long, to
 * process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class GetUserAdminsCallback implements AaceCallback
{
	public void __process(ResponseNode node)
	{
		final TreeMap<Integer,ArrayList<Long>> adminMap = new TreeMap<Integer,ArrayList<Long>>();
		int __ret = OrgAdminClient.__unpackGetUserAdmins(node, adminMap);
		process(__ret, adminMap);
	}
	protected abstract void process(int retValue, TreeMap<Integer,ArrayList<Long>> adminMap);
}
