/*
 * __process creates an empty RedPacketCheckInfo and ResultMsg, and
 * RedPacketSrvClient.__unpackCheckStatus fills them and returns a code. The code and both objects
 * are then handed to the subclass's process.
 */
package com.belrebex.protocol.redpacketsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.redpacketstruct.RedPacketCheckInfo;
import com.belrebex.protocol.redpacketstruct.ResultMsg;

public abstract class CheckStatusCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode __rsp) {
		RedPacketCheckInfo checkInfo = new RedPacketCheckInfo();
		ResultMsg body = new ResultMsg();
		int ret = RedPacketSrvClient.__unpackCheckStatus(__rsp, checkInfo, body);
		process(ret, checkInfo, body);
	}

	protected abstract void process(int ret, RedPacketCheckInfo checkInfo, ResultMsg errInfo);
}
