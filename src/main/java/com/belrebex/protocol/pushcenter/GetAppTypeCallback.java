/*
 * Delivers an app-type response to a subclass: the unpack call returns an int and gets a
 * MutableShort as an out-parameter, and both reach process.
 */
package com.belrebex.protocol.pushcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableShort;

public abstract class GetAppTypeCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode responseNode) {
		MutableShort appType = new MutableShort();
		final int ret = IosTokenClient.__unpackGetAppType(responseNode, appType);
		// Read only after unpacking.
		process(ret, appType.get());
	}

	protected abstract void process(final int ret, final short appType);


}
