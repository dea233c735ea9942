/*
 * Async reply handler: __process fills a new AdminCacheInfo through
 * OrgAdminClient.__unpackGetOrgAdminByMainStatus and passes it to process with the return code.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetOrgAdminByMainStatusCallback implements AaceCallback
{
	public void __process(ResponseNode __node)
	{
		AdminCacheInfo adminCacheInfo = new AdminCacheInfo();
		process(OrgAdminClient.__unpackGetOrgAdminByMainStatus(__node, adminCacheInfo), adminCacheInfo);
	}

	protected abstract void process(int __retcode, AdminCacheInfo adminCacheInfo);
}
