/*
 * Unpacks a response node into a status code plus a boolean and a long, and passes all three to
 * the subclass's process method.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class AddUserAttentionCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		// Fresh holders per response; the unpack call is the first argument, so it runs before
		// fined.get() and ordinal.get() read the values it wrote.
		MutableBoolean fined = new MutableBoolean();
		MutableLong ordinal = new MutableLong();
		process(UserStorageCenterClient.__unpackAddUserAttention(node, fined, ordinal),
			fined.get(),
			ordinal.get());
	}

	protected abstract void process(int ret, boolean fined, long ordinal);

}
