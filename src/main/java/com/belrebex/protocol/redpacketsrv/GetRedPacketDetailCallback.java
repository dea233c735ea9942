/*
 * __process creates an empty RedPacketDetail and ResultMsg, and
 * RedPacketSrvClient.__unpackGetRedPacketDetail fills them and returns a code. The code and both
 * objects then go to the subclass's process.
 */
package com.belrebex.protocol.redpacketsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.redpacketstruct.RedPacketDetail;
import com.belrebex.protocol.redpacketstruct.ResultMsg;

public abstract class GetRedPacketDetailCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode __rsp) {
		RedPacketDetail detail = new RedPacketDetail();
		ResultMsg body = new ResultMsg();
		int ret = RedPacketSrvClient.__unpackGetRedPacketDetail(__rsp, detail, body);
		process(ret, detail, body);
	}

	protected abstract void process(int ret, RedPacketDetail detail, ResultMsg errInfo);
}
