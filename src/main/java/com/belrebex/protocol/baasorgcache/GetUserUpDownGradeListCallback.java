/*
 * Turns one response node into two profile lists, one for the users above and one for the users
 * below: __process passes two fresh lists to the client's unpack helper and hands both, with the
 * return code, to process.
 */
package com.belrebex.protocol.baasorgcache;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetUserUpDownGradeListCallback implements AaceCallback{

	protected abstract void process(int ret, ArrayList<ZBUserProfile> listUpUserProfiles, ArrayList<ZBUserProfile> listDownUserProfiles);

	public void __process(ResponseNode __node) {

		ArrayList<ZBUserProfile> listUpUserProfiles = new ArrayList<ZBUserProfile>();
		// Both lists come from a single unpack call, and process runs whatever ret reports.
		ArrayList<ZBUserProfile> listDownUserProfiles = new ArrayList<ZBUserProfile>();

		int ret = BaasOrgCacheClient.__unpackGetUserUpDownGradeList(__node, listUpUserProfiles, listDownUserProfiles);

		process(ret, listUpUserProfiles, listDownUserProfiles);
	}
}
