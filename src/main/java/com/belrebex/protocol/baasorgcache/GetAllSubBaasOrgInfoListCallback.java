/*
 * Turns a response node into a list of sub-org infos: __process unpacks the node into a new list
 * and hands the return code and list to the subclass's process.
 */
package com.belrebex.protocol.baasorgcache;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetAllSubBaasOrgInfoListCallback implements AaceCallback{

	protected abstract void process(int ret, ArrayList<BaasOrgInfo> listSubOrgInfos);

	public void __process(ResponseNode __node) {

		// process is called whatever ret is, so the list holds only what the unpack step filled.
		ArrayList<BaasOrgInfo> listSubOrgInfos = new ArrayList<BaasOrgInfo>();

		int ret = BaasOrgCacheClient.__unpackGetAllSubBaasOrgInfoList(__node, listSubOrgInfos);

		process(ret, listSubOrgInfos);
	}
}
