/*
 * Abstract handler that creates an empty DaySignIn, lets SignInSrvClient unpack the node into it,
 * and passes the returned int with that object to process.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.signinstruct.DaySignIn;

public abstract class GetUserDaySignInCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		DaySignIn daySignIn = new DaySignIn();
		process(SignInSrvClient.__unpackGetUserDaySignIn(node, daySignIn), daySignIn);
	}

	protected abstract void process(int __aace_ret, DaySignIn daySignIn);
}
