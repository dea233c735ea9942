/*
 * Base for limit-time system-message push callbacks: __process decodes the response into a code
 * and a boolean and passes both to process.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

public abstract class PushLimitTimeSysMsgCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode rn) {
		MutableBoolean out = new MutableBoolean();
		// The unpack call runs first and sets out, so out.get() then sees the decoded value.
		this.process(
			com.belrebex.protocol.publicservice.PublicServiceClient.__unpackPushLimitTimeSysMsg(rn,out)
			,out.get()
			);
	}

	protected abstract void process(int code,boolean other);

}
