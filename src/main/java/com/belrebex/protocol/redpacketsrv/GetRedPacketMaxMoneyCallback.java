/*
 * __process wraps the amount in a MutableLong so RedPacketSrvClient.__unpackGetRedPacketMaxMoney
 * can set it. It then passes the code and the plain long to process.
 */
package com.belrebex.protocol.redpacketsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class GetRedPacketMaxMoneyCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode __rsp) {
		MutableLong maxMoney = new MutableLong();
		int ret = RedPacketSrvClient.__unpackGetRedPacketMaxMoney(__rsp, maxMoney);
		process(ret, maxMoney.get());
	}

	protected abstract void process(int ret, long maxMoney);
}
