/*
 * Turns a response node into BaasOrg entries keyed by Long: __process fills a new TreeMap through
 * the client's unpack helper and passes it and the return code to process.
 */
package com.belrebex.protocol.baasorgcache;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public abstract class GetOrgMapByUidCallback implements AaceCallback{

	protected abstract void process(int ret, TreeMap<Long, BaasOrg> mapOrgs);

	public void __process(ResponseNode __node) {

		// Sorted by key, since it is a TreeMap.
		TreeMap<Long, BaasOrg> mapOrgs = new TreeMap<Long, BaasOrg>();

		int ret = BaasOrgCacheClient.__unpackGetOrgMapByUid(__node, mapOrgs);

		process(ret, mapOrgs);
	}
}
