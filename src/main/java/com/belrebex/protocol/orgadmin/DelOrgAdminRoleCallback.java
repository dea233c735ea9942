/*
 * Async reply handler: __process reads the transport code, the service code or -90006 through
 * ClientOrgAdminClient.__unpackDelOrgAdminRole and passes it to process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class DelOrgAdminRoleCallback implements AaceCallback
{
	public void __process(ResponseNode __node)
	{
		process(ClientOrgAdminClient.__unpackDelOrgAdminRole(__node));
	}

	protected abstract void process(int __retcode);
}
