/*
 * Unpacks the response through RedPacketClient into a list of UserRedPacketInfo entries and a
 * server time holder, then passes the code and both values to process.
 */
package com.belrebex.protocol.redpackage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;

public abstract class GetPacketsCallback implements AaceCallback
{
	@Override
	public void __process(ResponseNode rsp)
	{
		// The list filled here is handed to the subclass as is, so the subclass holds this same
		// instance.
		ArrayList<UserRedPacketInfo> packets = new ArrayList<UserRedPacketInfo>();
		MutableLong serverTime = new MutableLong();
		process(RedPacketClient.__unpackGetPackets(rsp, packets, serverTime), packets, serverTime.get());
	}

	protected abstract void process(int code, ArrayList<UserRedPacketInfo> packets, long serverTime);
}
