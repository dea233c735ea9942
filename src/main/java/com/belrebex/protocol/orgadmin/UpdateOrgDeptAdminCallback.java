/*
 * Adapts an asynchronous response for subclasses: __process passes only the return code from
 * OrgAdminClient's unpack of the node to process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class UpdateOrgDeptAdminCallback implements AaceCallback
{
	public void __process(ResponseNode node)
	{
		int __ret = OrgAdminClient.__unpackUpdateOrgDeptAdmin(node);
		process(__ret);
	}
	protected abstract void process(int retValue);
}
