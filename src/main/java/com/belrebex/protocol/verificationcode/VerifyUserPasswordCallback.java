/*
 * Adapts an asynchronous verifyUserPassword reply: __process decodes it with the client's static
 * unpacker and passes the return code and decoded flag to the subclass's process.
 */
package com.belrebex.protocol.verificationcode;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

public abstract class VerifyUserPasswordCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode respnode) {
		MutableBoolean flag = new MutableBoolean();
        int retcode = VerificationCodeClient.__unpackVerifyUserPassword(respnode, flag);
		process(retcode, flag.get());
	}
	
	protected abstract void process(int retcode, boolean flag);
}
