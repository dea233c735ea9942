/*
 * Unpacks the response through RedPacketClient into two string holders, then forwards the returned
 * code and both unwrapped strings to process.
 */
package com.belrebex.protocol.redpackage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class InputPasswordCallback implements AaceCallback
{
	@Override
	public void __process(ResponseNode rsp)
	{
		MutableString mobile = new MutableString();
		MutableString encryptedMobile = new MutableString();
		// The unpack call is the leftmost argument, so it fills both holders before their get()
		// calls run.
		process(RedPacketClient.__unpackInputPassword(rsp, mobile, encryptedMobile), mobile.get(), encryptedMobile.get());
	}

	protected abstract void process(int code, String mobile, String encryptedMobile);
}
