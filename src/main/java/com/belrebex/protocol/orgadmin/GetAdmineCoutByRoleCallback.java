/*
 * Async reply handler: __process decodes into a MutableInteger through
 * OrgAdminClient.__unpackGetAdmineCoutByRole, then passes the code and the plain count to process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

public abstract class GetAdmineCoutByRoleCallback implements AaceCallback
{
	public void __process(ResponseNode __node)
	{
		MutableInteger count = new MutableInteger();
		// Java evaluates arguments left to right, so count.get() runs only after the unpack call
		// has stored the decoded value.
		process(OrgAdminClient.__unpackGetAdmineCoutByRole(__node, count), count.get());
	}

	protected abstract void process(int __retcode, int count);
}
