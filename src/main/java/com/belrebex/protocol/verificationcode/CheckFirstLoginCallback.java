/*
 * Adapts an asynchronous checkFirstLogin reply: __process decodes it with the client's static
 * unpacker, the same one the blocking call uses, and passes the return code and decoded flag to
 * the subclass.
 */
package com.belrebex.protocol.verificationcode;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

public abstract class CheckFirstLoginCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode respnode) {
		MutableBoolean isFirstLoginTarget = new MutableBoolean();
        // A nonzero code on the node leaves the wrapper untouched, so process then gets whatever a
        // fresh MutableBoolean holds.
        int retcode = VerificationCodeClient.__unpackCheckFirstLogin(respnode, isFirstLoginTarget);
		process(retcode, isFirstLoginTarget.get());
	}
	
	protected abstract void process(int retcode, boolean isFirstLoginTarget);
}
