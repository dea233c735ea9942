/*
 * Async reply handler: __process fills a fresh list, named infoMap, through
 * OrgAdminClient.__unpackGetOrgAdminByRoleSingle and passes it with the return code to the
 * subclass's process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetOrgAdminByRoleSingleCallback implements AaceCallback
{
	public void __process(ResponseNode __node)
	{
		ArrayList<AdminCacheInfo> infoMap = new ArrayList<AdminCacheInfo>();
		process(OrgAdminClient.__unpackGetOrgAdminByRoleSingle(__node, infoMap), infoMap);
	}

	protected abstract void process(int __retcode, ArrayList<AdminCacheInfo> infoMap);
}
