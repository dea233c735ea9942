/*
 * Abstract handler that decodes the node into a return int, a lastAddr string and a SignInResult
 * object.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.protocol.signinstruct.SignInResult;

public abstract class SignInWithPlaceExCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		MutableString lastAddr = new MutableString();
		SignInResult result = new SignInResult();
		// lastAddr.get() runs after the unpack call fills the holder, since Java evaluates
		// arguments left to right.
		process(SignInSrvClient.__unpackSignInWithPlaceEx(node, lastAddr, result), lastAddr.get(), result);
	}

	protected abstract void process(int __aace_ret, String lastAddr, SignInResult result);
}
