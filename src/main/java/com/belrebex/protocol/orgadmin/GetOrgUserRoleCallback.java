/*
 * Adapts an asynchronous response for subclasses: __process unpacks the node through
 * OrgAdminClient into a fresh MutableInteger, then hands the return code and the unpacked role to
 * process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

public abstract class GetOrgUserRoleCallback implements AaceCallback
{
	public void __process(ResponseNode node)
	{
		final MutableInteger role = new MutableInteger();
		int __ret = OrgAdminClient.__unpackGetOrgUserRole(node, role);
		process(__ret, role.get());
	}
	protected abstract void process(int retValue, int role);
}
