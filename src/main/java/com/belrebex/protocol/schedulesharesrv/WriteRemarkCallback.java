/*
 * Adapts the response of the write-remark call: __process decodes the reply to an int through
 * ScheduleShareSrvClient and hands it to the subclass's process.
 */
package com.belrebex.protocol.schedulesharesrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class WriteRemarkCallback implements AaceCallback {

	public void __process(ResponseNode _ro_) {
		int _return_ = ScheduleShareSrvClient.__unpackWriteRemark(_ro_);
		process(_return_);
	}

	/**
	编辑日程的备注信息
	*/

	protected abstract void process(int _return_);

}
