/*
 * Adapts a raw relogin reply for subclasses: __process decodes it with
 * IMCoreClient.__unpackRelogin into a fresh holder, then passes the result code and the long
 * session id to process.
 */
package com.belrebex.base.component.aace.imcore;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class ReloginCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode rsp) {
		MutableLong sessionId = new MutableLong();
		process(IMCoreClient.__unpackRelogin(rsp, sessionId), sessionId.get());
	}
	protected abstract void process(int retCode, long sessionId);
}
