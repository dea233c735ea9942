/*
 * Async reply handler: __process fills a new AdminCacheInfo through
 * OrgAdminClient.__unpackGetOrgAdminByUid and passes it to process with the return code.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetOrgAdminByUidCallback implements AaceCallback
{
	public void __process(ResponseNode __node)
	{
		AdminCacheInfo adminInfo = new AdminCacheInfo();
		process(OrgAdminClient.__unpackGetOrgAdminByUid(__node, adminInfo), adminInfo);
	}

	protected abstract void process(int __retcode, AdminCacheInfo adminInfo);
}
