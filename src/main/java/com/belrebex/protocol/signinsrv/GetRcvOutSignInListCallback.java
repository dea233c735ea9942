/*
 * Abstract handler that decodes the node into a return int and a list of RcvOutSignIn items.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.signinstruct.RcvOutSignIn;

import java.util.ArrayList;

public abstract class GetRcvOutSignInListCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		// Created empty and passed to the unpack call; process receives the same list instance.
		ArrayList<RcvOutSignIn> signInList = new ArrayList<RcvOutSignIn>();
		process(SignInSrvClient.__unpackGetRcvOutSignInList(node, signInList), signInList);
	}

	protected abstract void process(int __aace_ret, ArrayList<RcvOutSignIn> signInList);
}
