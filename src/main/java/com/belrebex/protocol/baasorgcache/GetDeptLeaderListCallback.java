/*
 * Turns a response node into leader profiles keyed by Long: __process fills a fresh map through
 * the client's unpack helper and passes it, with the return code, to process.
 */
package com.belrebex.protocol.baasorgcache;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public abstract class GetDeptLeaderListCallback implements AaceCallback{

	protected abstract void process(int ret, TreeMap<Long, ZBUserProfile> mapUserInfos);

	public void __process(ResponseNode __node) {

		// A TreeMap keeps the entries sorted by key when process iterates them.
		TreeMap<Long, ZBUserProfile> mapUserInfos = new TreeMap<Long, ZBUserProfile>();

		int ret = BaasOrgCacheClient.__unpackGetDeptLeaderList(__node, mapUserInfos);

		process(ret, mapUserInfos);
	}
}
