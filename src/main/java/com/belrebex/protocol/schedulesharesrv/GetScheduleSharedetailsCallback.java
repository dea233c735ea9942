/*
 * Handles the server's reply to a request for several shared schedules' details. An empty TreeMap
 * keyed by Long is handed to the unpacker with the response. The result code and that map go to
 * process, with the map's entries in ascending key order.
 */
package com.belrebex.protocol.schedulesharesrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

/**
 * 获取共享日程详细信息
 */
public abstract class GetScheduleSharedetailsCallback implements AaceCallback {
	/**
	 *  实际的调用函数
	 *  @param __rsp_node
	 */
	public void __process(ResponseNode __rsp_node) {
		TreeMap<Long, ScheduleShareInfo> __param_map = new TreeMap<Long, ScheduleShareInfo>();
		int __result = ScheduleShareSrvClient.__unpackGetScheduleSharedetails(__rsp_node , __param_map);
		process(__result, __param_map);
	}

	protected abstract void process(int __result, TreeMap<Long, ScheduleShareInfo> __param_map);
}
