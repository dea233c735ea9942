/*
 * Abstract handler: __process decodes the node with SignInSrvClient and forwards the single
 * returned int to the subclass's process method.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class SignInWithMachineCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		process(SignInSrvClient.__unpackSignInWithMachine(node));
	}

	protected abstract void process(int __aace_ret);
}
