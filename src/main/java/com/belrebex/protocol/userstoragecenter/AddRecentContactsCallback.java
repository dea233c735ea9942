/*
 * Hands the subclass the status code that the unpack routine returns for a response node, and
 * nothing else.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class AddRecentContactsCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		process(UserStorageCenterClient.__unpackAddRecentContacts(node));
	}

	protected abstract void process(int ret);

}
