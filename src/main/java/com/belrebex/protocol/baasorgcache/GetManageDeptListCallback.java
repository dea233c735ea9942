/*
 * Turns a response node into a list of department infos: __process unpacks into a fresh list
 * through the client helper and passes the return code and list to process.
 */
package com.belrebex.protocol.baasorgcache;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetManageDeptListCallback implements AaceCallback{

	protected abstract void process(int ret, ArrayList<BaasDepartmentInfo> listManageDeptInfos);

	public void __process(ResponseNode __node) {

		// A new list is made for each response, so process gets its own list and does not share it
		// with other calls.
		ArrayList<BaasDepartmentInfo> listManageDeptInfos = new ArrayList<BaasDepartmentInfo>();

		int ret = BaasOrgCacheClient.__unpackGetManageDeptList(__node, listManageDeptInfos);

		process(ret, listManageDeptInfos);
	}
}
