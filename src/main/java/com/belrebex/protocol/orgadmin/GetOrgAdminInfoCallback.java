package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Async reply handler: __process decodes into a fresh map through
 * ClientOrgAdminClient.__unpackGetOrgAdminInfo. Values are null for organisations with no admins,
 * and on failure the map may hold partial entries.
 */
public abstract class GetOrgAdminInfoCallback implements AaceCallback
{
	public void __process(ResponseNode __node)
	{
		TreeMap<Long, ArrayList<AdminCacheInfo>> infoMap = new TreeMap<Long, ArrayList<AdminCacheInfo>>();
		process(ClientOrgAdminClient.__unpackGetOrgAdminInfo(__node, infoMap), infoMap);
	}

	protected abstract void process(int __retcode, TreeMap<Long, ArrayList<AdminCacheInfo>> infoMap);
}
