/*
 * Abstract handler that decodes the node into a return int, an absent count and a json string,
 * each read from its holder after SignInSrvClient has unpacked, and passes them to process.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetUserAbsentCountCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		MutableInteger absent = new MutableInteger();
		MutableString json = new MutableString();
		process(SignInSrvClient.__unpackGetUserAbsentCount(node, absent, json), absent.get(), json.get());
	}

	protected abstract void process(int __aace_ret, int absent, String json);
}
