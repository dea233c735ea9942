/*
 * Async reply handler: __process fills a fresh TreeMap of id to admin lists through
 * OrgAdminClient.__unpackGetOrgAdminByRole, then passes the code and the map to process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class GetOrgAdminByRoleCallback implements AaceCallback
{
	public void __process(ResponseNode __node)
	{
		TreeMap<Long, ArrayList<AdminCacheInfo>> infoMap = new TreeMap<Long, ArrayList<AdminCacheInfo>>();
		process(OrgAdminClient.__unpackGetOrgAdminByRole(__node, infoMap), infoMap);
	}

	protected abstract void process(int __retcode, TreeMap<Long, ArrayList<AdminCacheInfo>> infoMap);
}
