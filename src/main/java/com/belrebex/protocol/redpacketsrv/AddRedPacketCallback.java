/*
 * Turns a raw response into typed results. __process creates fresh holders for the id, the
 * transaction string and the ResultMsg, and RedPacketSrvClient.__unpackAddRedPacket fills them and
 * returns a code. The code and the unwrapped values then go to the subclass's process.
 */
package com.belrebex.protocol.redpacketsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.protocol.redpacketstruct.ResultMsg;

public abstract class AddRedPacketCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode __rsp) {
		MutableLong redId = new MutableLong();
		MutableString transId = new MutableString();
		ResultMsg body = new ResultMsg();
		int ret = RedPacketSrvClient.__unpackAddRedPacket(__rsp, redId, transId, body);
		process(ret, redId.get(), transId.get(), body);
	}

	protected abstract void process(int ret, long redId, String transId, ResultMsg errInfo);
}
