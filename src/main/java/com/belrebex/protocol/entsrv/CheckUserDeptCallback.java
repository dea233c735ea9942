/*
 * Turns a raw response into a typed call: __process fills a fresh EntAdminResult and an empty
 * ClientUserKey list through EntSrvClient.__unpackCheckUserDept, then passes that call's int
 * return, the result and the list to the subclass's process.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class CheckUserDeptCallback implements AaceCallback {

	protected abstract void process (int __aace_ret__,
		EntAdminResult res,
		ArrayList<ClientUserKey> existUserInfo
		);

	@Override
	public void __process (ResponseNode __responsenode) {
		EntAdminResult res = new EntAdminResult();
		// The list is created here, so process receives a list object, never null.
		ArrayList<ClientUserKey> existUserInfo = new ArrayList<ClientUserKey>();
		int __aace_ret__ = EntSrvClient.__unpackCheckUserDept(__responsenode, res, existUserInfo);
		process (__aace_ret__, res, existUserInfo);
	}

}
