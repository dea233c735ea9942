/*
 * Adapts an asynchronous response for subclasses: __process unpacks the node through
 * OrgAdminClient into a fresh MutableBoolean, then passes the return code and the in-use flag to
 * process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

public abstract class IsRoleInUseCallback implements AaceCallback
{
	public void __process(ResponseNode node)
	{
		final MutableBoolean isInUse = new MutableBoolean();
		int __ret = OrgAdminClient.__unpackIsRoleInUse(node, isInUse);
		process(__ret, isInUse.get());
	}
	protected abstract void process(int retValue, boolean isInUse);
}
