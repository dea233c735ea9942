/*
 * Abstract handler that decodes the node into a return int, a state int, a day long and an
 * AutoSignRes object, then passes all four to process.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.protocol.signinstruct.AutoSignRes;

public abstract class NewAutomaticSignCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		MutableInteger state = new MutableInteger();
		MutableLong day = new MutableLong();
		AutoSignRes autoSignRes = new AutoSignRes();
		// state.get() and day.get() run after the unpack call, as arguments evaluate left to
		// right.
		process(SignInSrvClient.__unpackNewAutomaticSign(node, state, day, autoSignRes), state.get(), day.get(), autoSignRes);
	}

	protected abstract void process(int __aace_ret, int state, long day, AutoSignRes autoSignRes);
}
