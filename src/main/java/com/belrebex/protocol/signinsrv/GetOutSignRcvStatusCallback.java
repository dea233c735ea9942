/*
 * Abstract handler that decodes the node with SignInSrvClient into a return int and a boolean
 * rcvable flag, read from its MutableBoolean after unpacking, then passes both to process.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

public abstract class GetOutSignRcvStatusCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		MutableBoolean rcvable = new MutableBoolean();
		process(SignInSrvClient.__unpackGetOutSignRcvStatus(node, rcvable), rcvable.get());
	}

	protected abstract void process(int __aace_ret, boolean rcvable);
}
