/*
 * __process builds an empty ResultMsg and has RedPacketSrvClient.__unpackAffirmSendMsg fill it and
 * return a code. It then passes both to the subclass's process.
 */
package com.belrebex.protocol.redpacketsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.redpacketstruct.ResultMsg;

public abstract class AffirmSendMsgCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode __rsp) {
		ResultMsg body = new ResultMsg();
		int ret = RedPacketSrvClient.__unpackAffirmSendMsg(__rsp, body);
		process(ret, body);
	}

	protected abstract void process(int ret, ResultMsg errInfo);
}
