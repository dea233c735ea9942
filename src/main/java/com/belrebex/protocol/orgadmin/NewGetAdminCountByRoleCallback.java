/*
 * Adapts an asynchronous response for subclasses: __process unpacks the node through
 * OrgAdminClient into a fresh MutableInteger, then hands the return code and the unpacked count to
 * process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

public abstract class NewGetAdminCountByRoleCallback implements AaceCallback
{
	public void __process(ResponseNode node)
	{
		final MutableInteger count = new MutableInteger();
		int __ret = OrgAdminClient.__unpackNewGetAdminCountByRole(node, count);
		process(__ret, count.get());
	}
	protected abstract void process(int retValue, int count);
}
