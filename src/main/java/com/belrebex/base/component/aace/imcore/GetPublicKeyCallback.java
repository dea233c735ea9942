/*
 * Adapts a raw getPublicKey reply for subclasses: __process decodes it with
 * IMCoreClient.__unpackGetPublicKey into a fresh holder, then passes the result code and the
 * decoded string to process.
 */
package com.belrebex.base.component.aace.imcore;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetPublicKeyCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode rsp) {
		MutableString publicKey = new MutableString();
		process(IMCoreClient.__unpackGetPublicKey(rsp, publicKey), publicKey.get());
	}
	protected abstract void process(int retCode, String publicKey);
}
