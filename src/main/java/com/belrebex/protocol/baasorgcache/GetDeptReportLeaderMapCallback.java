/*
 * Turns a response node into ReportLeader entries keyed by Long: __process fills a new TreeMap
 * through the client's unpack helper and forwards it with the return code to process.
 */
package com.belrebex.protocol.baasorgcache;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public abstract class GetDeptReportLeaderMapCallback implements AaceCallback{

	protected abstract void process(int ret, TreeMap<Long, ReportLeader> mapReportLeaders);

	public void __process(ResponseNode __node) {

		// process always runs, even when ret signals failure.
		TreeMap<Long, ReportLeader> mapReportLeaders = new TreeMap<Long, ReportLeader>();

		int ret = BaasOrgCacheClient.__unpackGetDeptReportLeaderMap(__node, mapReportLeaders);

		process(ret, mapReportLeaders);
	}
}
