/*
 * Turns a raw response into a typed call: __process decodes the node into a fresh EntAdminResult
 * through EntSrvClient.__unpackCancelUser, then passes that call's int return and the result to
 * the subclass's process.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class CancelUserCallback implements AaceCallback {

	protected abstract void process (int __aace_ret__,
		EntAdminResult res
		);

	@Override
	public void __process (ResponseNode __responsenode) {
		EntAdminResult res = new EntAdminResult();
		int __aace_ret__ = EntSrvClient.__unpackCancelUser(__responsenode, res);
		process (__aace_ret__, res);
	}

}
