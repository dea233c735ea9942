/*
 * Adapts a raw response for the V613 share-mail call: one empty MutableString goes to the client's
 * unpacker, and its string is passed to process with the error code.
 */
package com.belrebex.protocol.emailshare;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class ShareMailV613Callback implements AaceCallback {
	@Override
	public void __process(ResponseNode rn)
	{
		MutableString r = new MutableString();
		// r.get() runs after the unpack call returns, because Java evaluates arguments left to
		// right.
		process(EmailShareClient.__unpackShareMailV613(rn, r),r.get());
	}

	// param @[out=r]
	protected abstract void process(int errorCode, String r);
}
