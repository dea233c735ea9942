/*
 * Turns one response node into a status code, a boolean and a long, which the subclass receives
 * through its process method.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class AddUserAttentionBatchCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		// The holders are created empty for each response; Java evaluates arguments left to right,
		// so the unpack call sets them before either get() reads them.
		MutableBoolean fined = new MutableBoolean();
		MutableLong oridinal = new MutableLong();
		process(UserStorageCenterClient.__unpackAddUserAttentionBatch(node, fined, oridinal),
			fined.get(),
			oridinal.get());
	}

	protected abstract void process(int ret, boolean fined, long ordinal);

}
