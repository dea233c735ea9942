/*
 * Abstract handler that decodes the node into a return int and a separate result int held in a
 * MutableInteger, then passes both to process.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

public abstract class SetUserDayDutyCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		MutableInteger result = new MutableInteger();
		process(SignInSrvClient.__unpackSetUserDayDuty(node, result), result.get());
	}

	protected abstract void process(int __aace_ret, int result);
}
