/*
 * Async reply handler: __process decodes the response through OrgAdminClient.__unpackDelDept and
 * hands only the return code to process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class DelDeptCallback implements AaceCallback
{
	public void __process(ResponseNode __node)
	{
		process(OrgAdminClient.__unpackDelDept(__node));
	}

	protected abstract void process(int __retcode);
}
