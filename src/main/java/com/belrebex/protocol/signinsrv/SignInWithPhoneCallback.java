/*
 * Abstract handler that creates a SignInResult, lets SignInSrvClient unpack the node into it, and
 * passes the returned int with that object to process.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.signinstruct.SignInResult;

public abstract class SignInWithPhoneCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		SignInResult result = new SignInResult();
		process(SignInSrvClient.__unpackSignInWithPhone(node, result), result);
	}

	protected abstract void process(int __aace_ret, SignInResult result);
}
