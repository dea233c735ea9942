/*
 * Async reply handler: __process appends records to a fresh list through
 * ClientOrgAdminClient.__unpackGetOrgAdminByDeptRole. On a decode failure, that list may still
 * hold the records read before it.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetOrgAdminByDeptRoleCallback implements AaceCallback
{
	public void __process(ResponseNode __node)
	{
		ArrayList<AdminCacheInfo> adminInfo = new ArrayList<AdminCacheInfo>();
		process(ClientOrgAdminClient.__unpackGetOrgAdminByDeptRole(__node, adminInfo), adminInfo);
	}

	protected abstract void process(int __retcode, ArrayList<AdminCacheInfo> adminInfo);
}
