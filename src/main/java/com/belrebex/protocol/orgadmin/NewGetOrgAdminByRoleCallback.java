/*
 * Adapts an asynchronous response for subclasses: __process lets OrgAdminClient fill a new list of
 * AdminCacheInfo from the node, then passes the return code and that list to process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class NewGetOrgAdminByRoleCallback implements AaceCallback
{
	public void __process(ResponseNode node)
	{
		final ArrayList<AdminCacheInfo> admins = new ArrayList<AdminCacheInfo>();
		int __ret = OrgAdminClient.__unpackNewGetOrgAdminByRole(node, admins);
		process(__ret, admins);
	}
	protected abstract void process(int retValue, ArrayList<AdminCacheInfo> admins);
}
