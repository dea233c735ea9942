/*
 * Adapts an asynchronous response for subclasses: __process lets OrgAdminClient unpack the node
 * into a new list of department ids, then passes the return code and that list to process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetUserDeptAdminCallback implements AaceCallback
{
	public void __process(ResponseNode node)
	{
		final ArrayList<Long> deptIds = new ArrayList<Long>();
		int __ret = OrgAdminClient.__unpackGetUserDeptAdmin(node, deptIds);
		process(__ret, deptIds);
	}
	protected abstract void process(int retValue, ArrayList<Long> deptIds);
}
