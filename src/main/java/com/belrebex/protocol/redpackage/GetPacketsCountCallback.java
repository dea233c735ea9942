/*
 * Unpacks the response through RedPacketClient into an integer holder, then forwards the returned
 * code and the unwrapped total to process.
 */
package com.belrebex.protocol.redpackage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

public abstract class GetPacketsCountCallback implements AaceCallback
{
	@Override
	public void __process(ResponseNode rsp)
	{
		MutableInteger total = new MutableInteger();
		// Arguments evaluate left to right, so total.get() runs after the unpack call has set it.
		process(RedPacketClient.__unpackGetPacketsCount(rsp, total), total.get());
	}

	protected abstract void process(int code, int total);
}
