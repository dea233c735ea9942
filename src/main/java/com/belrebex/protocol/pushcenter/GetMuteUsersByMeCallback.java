/*
 * Delivers a muted-users response to a subclass: two empty lists go to IosTokenClient's unpack
 * call, which returns an int, and all three reach process.
 */
package com.belrebex.protocol.pushcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetMuteUsersByMeCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode responseNode) {
		ArrayList<String> uids = new ArrayList<String>();
		ArrayList<String> nicknames = new ArrayList<String>();
		final int ret = IosTokenClient.__unpackGetMuteUsersByMe(responseNode, uids, nicknames);
		// The same list objects are passed on, not copies.
		process(ret, uids, nicknames);
	}

	protected abstract void process(final int ret, final ArrayList<String> uids, final ArrayList<String> nicknames);


}
