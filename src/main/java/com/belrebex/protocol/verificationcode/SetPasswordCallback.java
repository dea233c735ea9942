/*
 * Turns an asynchronous setPassword reply into one return code, decoded by the client's static
 * unpacker, and passes it to the subclass's process.
 */
package com.belrebex.protocol.verificationcode;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class SetPasswordCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode respnode) {
        int retcode = VerificationCodeClient.__unpackSetPassword(respnode);
		process(retcode);
	}
	
	protected abstract void process(int retcode);
}
