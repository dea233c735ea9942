/*
 * Handles the server's reply to a request for one shared schedule's details. A fresh
 * ScheduleShareInfo is handed to the unpacker with the response, and the result code plus that
 * same object go to process.
 */
package com.belrebex.protocol.schedulesharesrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 获取共享日程详细信息
 */
public abstract class GetScheduleSharedetailCallback implements AaceCallback {
	/**
	 *  实际的调用函数
	 *  @param __rsp_node
	 */
	public void __process(ResponseNode __rsp_node) {
		ScheduleShareInfo __param_share = new ScheduleShareInfo();
		int __result = ScheduleShareSrvClient.__unpackGetScheduleSharedetail(__rsp_node , __param_share);
		process(__result, __param_share);
	}

	protected abstract void process(int __result, ScheduleShareInfo __param_share);
}
