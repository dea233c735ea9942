/*
 * Abstract handler that unpacks the node through SignInSrvClient into a return int, a state int
 * and a day long, reading the holders only after unpacking, then passes all three to process.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class AutomaticSignCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		MutableInteger state = new MutableInteger();
		MutableLong day = new MutableLong();
		process(SignInSrvClient.__unpackAutomaticSign(node, state, day), state.get(), day.get());
	}

	protected abstract void process(int __aace_ret, int state, long day);
}
