/*
 * Adapts an asynchronous verifyPassword reply: __process decodes the two counts and the flag into
 * fresh wrappers with the client's static unpacker, then passes their plain values with the return
 * code to the subclass.
 */
package com.belrebex.protocol.verificationcode;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

public abstract class VerifyPasswordCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode respnode) {
		MutableInteger TryCount = new MutableInteger();
		MutableInteger MaxTryCount = new MutableInteger();
		MutableBoolean flag = new MutableBoolean();
        // With a nonzero code, some wrappers may never have been set, so process receives whatever
        // they hold.
        int retcode = VerificationCodeClient.__unpackVerifyPassword(respnode, TryCount, MaxTryCount, flag);
		process(retcode, TryCount.get(), MaxTryCount.get(), flag.get());
	}
	
	protected abstract void process(int retcode, int TryCount, int MaxTryCount, boolean flag);
}
