/*
 * __process lets RedPacketSrvClient.__unpackCallBackRedPacket fill a new ResultMsg and return a
 * code. It then forwards the code and the message to the subclass's process.
 */
package com.belrebex.protocol.redpacketsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.redpacketstruct.ResultMsg;

public abstract class CallBackRedPacketCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode __rsp) {
		ResultMsg body = new ResultMsg();
		int ret = RedPacketSrvClient.__unpackCallBackRedPacket(__rsp, body);
		process(ret, body);
	}

	protected abstract void process(int ret, ResultMsg errInfo);
}
