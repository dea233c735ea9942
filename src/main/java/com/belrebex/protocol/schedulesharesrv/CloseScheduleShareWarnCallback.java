/*
 * Handles the server's reply to closing one shared schedule reminder. __process unpacks the result
 * code through ScheduleShareSrvClient and passes it to the subclass's process.
 */
package com.belrebex.protocol.schedulesharesrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 关闭共享的日程提醒
 */
public abstract class CloseScheduleShareWarnCallback implements AaceCallback {
	/**
	 *  实际的调用函数
	 *  @param __rsp_node
	 */
	public void __process(ResponseNode __rsp_node) {
		int __result = ScheduleShareSrvClient.__unpackCloseScheduleShareWarn(__rsp_node);
		process(__result);
	}

	protected abstract void process(int __result);
}
