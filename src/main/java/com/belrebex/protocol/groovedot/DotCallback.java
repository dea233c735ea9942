/*
 * Turns a raw ResponseNode into one int for subclasses by decoding it with
 * GrooveDotClient.__unpackDot and then calling process.
 */
package com.belrebex.protocol.groovedot;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class DotCallback implements AaceCallback {
	public void __process(ResponseNode response) {
		int ret;

		ret = GrooveDotClient.__unpackDot(response);
		process(ret);
	}

	/**
	 * Receives the same value the synchronous GrooveDotClient.dot would return for this response.
	 */
	protected abstract void process(int ret);
}
