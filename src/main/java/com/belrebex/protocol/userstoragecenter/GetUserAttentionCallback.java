/*
 * Unpacks a response node into a status code, a long and a list of StorageUser, and passes them to
 * the subclass's process method.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;

public abstract class GetUserAttentionCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		MutableLong ordinal = new MutableLong();
		// The unpack call receives this list first; the subclass then gets the same list object,
		// and ordinal.get() reads the value after unpacking.
		ArrayList<StorageUser> userList = new ArrayList<StorageUser>();
		process(UserStorageCenterClient.__unpackGetUserAttention(node, ordinal, userList),
			ordinal.get(),
			userList);
	}

	protected abstract void process(int ret, long ordinal, ArrayList<StorageUser> userList);

}
