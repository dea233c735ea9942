/*
 * Abstract handler that lets SignInSrvClient decode the node into a return int and a state value
 * held in a MutableInteger, then calls process with both.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

public abstract class GetOrgAutoSignStatusCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		MutableInteger state = new MutableInteger();
		process(SignInSrvClient.__unpackGetOrgAutoSignStatus(node, state), state.get());
	}

	protected abstract void process(int __aace_ret, int state);
}
