/*
 * Unpacks the response through RedPacketClient into a list of longs and a server time holder, then
 * forwards the code and both values to process.
 */
package com.belrebex.protocol.redpackage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;

public abstract class GetConvertValueCallback implements AaceCallback
{
	@Override
	public void __process(ResponseNode rsp)
	{
		ArrayList<Long> totalMoney = new ArrayList<Long>();
		MutableLong serverTime = new MutableLong();
		// The unpack call runs first as the leftmost argument, so serverTime.get() reads the value
		// it stored.
		process(RedPacketClient.__unpackGetConvertValue(rsp, totalMoney, serverTime), totalMoney, serverTime.get());
	}

	protected abstract void process(int code, ArrayList<Long> totalMoney, long serverTime);
}
