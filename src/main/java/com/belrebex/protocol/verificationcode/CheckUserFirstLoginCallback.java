/*
 * Adapts an asynchronous checkUserFirstLogin reply: __process decodes it with the client's static
 * unpacker and hands the return code and the isFirstLogin value to the subclass's process.
 */
package com.belrebex.protocol.verificationcode;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

public abstract class CheckUserFirstLoginCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode respnode) {
		MutableBoolean isFirstLogin = new MutableBoolean();
        int retcode = VerificationCodeClient.__unpackCheckUserFirstLogin(respnode, isFirstLogin);
		process(retcode, isFirstLogin.get());
	}
	
	protected abstract void process(int retcode, boolean isFirstLogin);
}
