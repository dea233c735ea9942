/*
 * Turns a response node into a list of extended user profiles: __process fills a fresh list
 * through the client helper and passes it with the return code to process.
 */
package com.belrebex.protocol.baasorgcache;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetUserUpThreeGradeListCallback implements AaceCallback{

	protected abstract void process(int ret, ArrayList<ZBUserProfileExt> listProfileExts);

	public void __process(ResponseNode __node) {

		// process receives this list even when ret signals failure.
		ArrayList<ZBUserProfileExt> listProfileExts = new ArrayList<ZBUserProfileExt>();

		int ret = BaasOrgCacheClient.__unpackGetUserUpThreeGradeList(__node, listProfileExts);

		process(ret, listProfileExts);
	}
}
