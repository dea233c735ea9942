/*
 * Abstract handler that creates a NewPrepareSignStruct, has SignInSrvClient unpack the node into
 * it, and forwards the returned int plus that object to process.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.signinstruct.NewPrepareSignStruct;

public abstract class NewPrepareSignInCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		NewPrepareSignStruct data = new NewPrepareSignStruct();
		process(SignInSrvClient.__unpackNewPrepareSignIn(node, data), data);
	}

	protected abstract void process(int __aace_ret, NewPrepareSignStruct data);
}
