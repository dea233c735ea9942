/*
 * Unpacks the response through RedPacketClient into a new UserRedPacketInfo, then passes the
 * returned code and that object to process.
 */
package com.belrebex.protocol.redpackage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class OpenPacketCallback implements AaceCallback
{
	@Override
	public void __process(ResponseNode rsp)
	{
		// The object is created first so the unpack call can fill it in place.
		UserRedPacketInfo info = new UserRedPacketInfo();
		process(RedPacketClient.__unpackOpenPacket(rsp, info), info);
	}

	protected abstract void process(int code, UserRedPacketInfo info);
}
