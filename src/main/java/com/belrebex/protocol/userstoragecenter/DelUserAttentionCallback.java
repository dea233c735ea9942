/*
 * Unpacks a response node into a status code and one long, which comes back through a MutableLong,
 * and forwards both to the subclass.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class DelUserAttentionCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		// Read only after the unpack call returns, because arguments are evaluated in order.
		MutableLong ordinal = new MutableLong();
		process(UserStorageCenterClient.__unpackDelUserAttention(node, ordinal),
			ordinal.get());
	}

	protected abstract void process(int ret, long ordinal);

}
