/*
 * Async reply handler: __process decodes the response through OrgAdminClient.__unpackDelAllAdmin
 * and passes only the return code to the subclass's process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class DelAllAdminCallback implements AaceCallback
{
	public void __process(ResponseNode __node)
	{
		process(OrgAdminClient.__unpackDelAllAdmin(__node));
	}

	protected abstract void process(int __retcode);
}
