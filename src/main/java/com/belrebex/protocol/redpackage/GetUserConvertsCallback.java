/*
 * Unpacks the response through RedPacketClient, which fills a list of UserRedPacketConvertInfo
 * entries, then passes the returned code and that list to process.
 */
package com.belrebex.protocol.redpackage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetUserConvertsCallback implements AaceCallback
{
	@Override
	public void __process(ResponseNode rsp)
	{
		// A new list is made for each response, so results from separate calls stay apart.
		ArrayList<UserRedPacketConvertInfo> converts = new ArrayList<UserRedPacketConvertInfo>();
		process(RedPacketClient.__unpackGetUserConverts(rsp, converts), converts);
	}

	protected abstract void process(int code, ArrayList<UserRedPacketConvertInfo> converts);
}
