/*
 * Unpacks the response through RedPacketClient into a long holder and a string holder, then passes
 * the code and both unwrapped values to process.
 */
package com.belrebex.protocol.redpackage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetPasswordCallback implements AaceCallback
{
	@Override
	public void __process(ResponseNode rsp)
	{
		MutableLong timeStamp = new MutableLong();
		MutableString param = new MutableString();
		process(RedPacketClient.__unpackGetPassword(rsp, timeStamp, param), timeStamp.get(), param.get());
	}

	/**
	 * The string unpacked into the holder named param reaches subclasses under the parameter name
	 * sdkPublicKey.
	 */
	protected abstract void process(int code, long timeStamp, String sdkPublicKey);
}
