/*
 * Abstract handler that decodes the node into a return int and a list of Integer values, starting
 * from an empty list passed to the unpack call.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetUserMonthSignInStatusCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		ArrayList<Integer> result = new ArrayList<Integer>();
		process(SignInSrvClient.__unpackGetUserMonthSignInStatus(node, result), result);
	}

	protected abstract void process(int __aace_ret, ArrayList<Integer> result);
}
