/*
 * Turns a response node into one ZBDetail: __process fills a new object through the client helper
 * and passes it with the return code to process.
 */
package com.belrebex.protocol.baasorgcache;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetZBDetailCallback implements AaceCallback{

	protected abstract void process(int ret, ZBDetail detail);

	public void __process(ResponseNode __node) {

		// Handed to process whatever ret is.
		ZBDetail detail = new ZBDetail();

		int ret = BaasOrgCacheClient.__unpackGetZBDetail(__node, detail);

		process(ret, detail);
	}
}
