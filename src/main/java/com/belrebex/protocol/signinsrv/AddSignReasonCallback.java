/*
 * Abstract response handler: __process decodes the node through SignInSrvClient and forwards the
 * returned int to the subclass's process method.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class AddSignReasonCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		process(SignInSrvClient.__unpackAddSignReason(node));
	}

	protected abstract void process(int __aace_ret);
}
