/*
 * Turns a response node into a list of sub-org infos: __process fills a fresh list through the
 * client helper and hands it with the return code to process.
 */
package com.belrebex.protocol.baasorgcache;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetSubOrgListCallback implements AaceCallback{

	protected abstract void process(int ret, ArrayList<BaasOrgInfo> listSubOrgInfos);

	public void __process(ResponseNode __node) {

		// process is called regardless of ret, so it must check ret before trusting the list.
		ArrayList<BaasOrgInfo> listSubOrgInfos = new ArrayList<BaasOrgInfo>();

		int ret = BaasOrgCacheClient.__unpackGetSubOrgList(__node, listSubOrgInfos);

		process(ret, listSubOrgInfos);
	}
}
