/*
 * Turns a response node into one superior org record: __process fills a new BaasOrgInfo through
 * the client helper and passes it with the return code to process.
 */
package com.belrebex.protocol.baasorgcache;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetSuperiorBaasOrgInfoCallback implements AaceCallback{

	protected abstract void process(int ret, BaasOrgInfo superiorOrgInfo);

	public void __process(ResponseNode __node) {

		// process gets this object even on failure, with whatever the unpack step set.
		BaasOrgInfo superiorOrgInfo = new BaasOrgInfo();

		int ret = BaasOrgCacheClient.__unpackGetSuperiorBaasOrgInfo(__node, superiorOrgInfo);

		process(ret, superiorOrgInfo);
	}
}
