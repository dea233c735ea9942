/*
 * Adapts a raw exchangeKey reply for subclasses: __process decodes it with
 * IMCoreClient.__unpackExchangeKey into a fresh holder, then passes the result code and the key
 * bytes to process.
 */
package com.belrebex.base.component.aace.imcore;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableByteArray;

public abstract class ExchangeKeyCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode rsp) {
		MutableByteArray key = new MutableByteArray();
		process(IMCoreClient.__unpackExchangeKey(rsp, key), key.get());
	}
	protected abstract void process(int retCode, byte[] key);
}
