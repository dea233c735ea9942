/*
 * __process creates empty holders and lets RedPacketSrvClient.__unpackAddRedPacketByBalance fill
 * the id and ResultMsg and return a code. It then hands the code, the id and the message to the
 * subclass's process.
 */
package com.belrebex.protocol.redpacketsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.protocol.redpacketstruct.ResultMsg;

public abstract class AddRedPacketByBalanceCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode __rsp) {
		MutableLong redId = new MutableLong();
		ResultMsg body = new ResultMsg();
		int ret = RedPacketSrvClient.__unpackAddRedPacketByBalance(__rsp, redId, body);
		process(ret, redId.get(), body);
	}

	protected abstract void process(int ret, long redId, ResultMsg errInfo);
}
