/*
 * Abstract handler that decodes a node into a return int plus state and timeout holders, then
 * passes all three to process.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class AutoSignCheckCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		MutableInteger state = new MutableInteger();
		MutableLong timeout = new MutableLong();
		// Java evaluates arguments left to right, so the holders are read after unpacking fills
		// them.
		process(SignInSrvClient.__unpackAutoSignCheck(node, state, timeout), state.get(), timeout.get());
	}

	protected abstract void process(int __aace_ret, int state, long timeout);
}
