package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * Delivers only the int result of the set-uid-org reply.
 */
public abstract class SetUidOrgCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		process(UserStorageCenterClient.__unpackSetUidOrg(node));
	}

	protected abstract void process(int ret);

}
