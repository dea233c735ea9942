/*
 * Abstract handler that decodes the node into a return int, a useCover flag and a countDay number.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

public abstract class IsUserAllowedCoverCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		MutableBoolean useCover = new MutableBoolean();
		MutableInteger countDay = new MutableInteger();
		// The holders are read only after the unpack call, since Java evaluates arguments left to
		// right.
		process(SignInSrvClient.__unpackIsUserAllowedCover(node, useCover, countDay), useCover.get(), countDay.get());
	}

	protected abstract void process(int __aace_ret, boolean useCover, int countDay);
}
