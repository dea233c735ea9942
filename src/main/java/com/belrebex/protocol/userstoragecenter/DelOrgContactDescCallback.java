/*
 * Passes the status code from unpacking a response node straight to the subclass, with no other
 * output values.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class DelOrgContactDescCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		process(UserStorageCenterClient.__unpackDelOrgContactDesc(node));
	}

	protected abstract void process(int ret);

}
