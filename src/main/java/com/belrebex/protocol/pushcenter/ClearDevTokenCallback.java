/*
 * Unpacks a clear-dev-token response into one int through IosTokenClient and forwards it to
 * process, which each concrete subclass supplies.
 */
package com.belrebex.protocol.pushcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class ClearDevTokenCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode responseNode) {
		final int ret = IosTokenClient.__unpackClearDevToken(responseNode);
		process(ret);
	}

	protected abstract void process(final int ret);


}
