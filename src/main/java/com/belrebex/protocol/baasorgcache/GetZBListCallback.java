/*
 * Turns a response node into a list of ZBOrg entries: __process fills a fresh list through the
 * client helper and passes it with the return code to process.
 */
package com.belrebex.protocol.baasorgcache;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetZBListCallback implements AaceCallback{

	protected abstract void process(int ret, ArrayList<ZBOrg> listOrgs);

	public void __process(ResponseNode __node) {

		// A new list is made for each response.
		ArrayList<ZBOrg> listOrgs = new ArrayList<ZBOrg>();

		int ret = BaasOrgCacheClient.__unpackGetZBList(__node, listOrgs);

		process(ret, listOrgs);
	}
}
