/*
 * Unpacks the response through RedPacketClient and passes only the returned integer code to the
 * subclass's process.
 */
package com.belrebex.protocol.redpackage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class ConvertCallback implements AaceCallback
{
	@Override
	public void __process(ResponseNode rsp)
	{
		process(RedPacketClient.__unpackConvert(rsp));
	}

	protected abstract void process(int code);
}
