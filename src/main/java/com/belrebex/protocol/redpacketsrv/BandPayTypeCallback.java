/*
 * __process only takes the code from RedPacketSrvClient.__unpackBandPayType and forwards it to
 * process; no other data is read.
 */
package com.belrebex.protocol.redpacketsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class BandPayTypeCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode __rsp) {
		int ret = RedPacketSrvClient.__unpackBandPayType(__rsp);
		process(ret);
	}

	protected abstract void process(int ret);
}
