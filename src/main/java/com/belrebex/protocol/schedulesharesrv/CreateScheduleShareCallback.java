/*
 * Handles the server's reply to creating a schedule share. __process hands the unpacker a fresh
 * MutableLong along with the response, then passes the result code and the long held afterwards to
 * the subclass's process.
 */
package com.belrebex.protocol.schedulesharesrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

/**
 * 创建一个日程共享
 */
public abstract class CreateScheduleShareCallback implements AaceCallback {
	/**
	 *  实际的调用函数
	 *  @param __rsp_node
	 */
	public void __process(ResponseNode __rsp_node) {
		MutableLong __param_id = new MutableLong();
		int __result = ScheduleShareSrvClient.__unpackCreateScheduleShare(__rsp_node , __param_id);
		process(__result, __param_id.get());
	}

	protected abstract void process(int __result, long __param_id);
}
