/*
 * __process creates an empty SubRedPacketDetail and ResultMsg, and
 * RedPacketSrvClient.__unpackOpenRedPacket fills them and returns a code. The code and both
 * objects are then forwarded to the subclass's process.
 */
package com.belrebex.protocol.redpacketsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.redpacketstruct.ResultMsg;
import com.belrebex.protocol.redpacketstruct.SubRedPacketDetail;

public abstract class OpenRedPacketCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode __rsp) {
		SubRedPacketDetail detail = new SubRedPacketDetail();
		ResultMsg body = new ResultMsg();
		int ret = RedPacketSrvClient.__unpackOpenRedPacket(__rsp, detail, body);
		process(ret, detail, body);
	}

	protected abstract void process(int ret, SubRedPacketDetail detail, ResultMsg errInfo);
}
