/*
 * Unpacks the response through RedPacketClient, which fills a list of names, then passes the
 * returned code and that list to process.
 */
package com.belrebex.protocol.redpackage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetActivatedUserCallback implements AaceCallback
{
	@Override
	public void __process(ResponseNode rsp)
	{
		// A new list is made for each response, so the subclass gets its own list with no entries
		// from earlier calls.
		ArrayList<String> orgNames = new ArrayList<String>();
		process(RedPacketClient.__unpackGetActivatedUser(rsp, orgNames), orgNames);
	}

	protected abstract void process(int code, ArrayList<String> orgNames);
}
