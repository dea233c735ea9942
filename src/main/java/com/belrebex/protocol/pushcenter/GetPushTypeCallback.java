/*
 * Delivers a push-type response to a subclass: the unpack call returns an int and receives a
 * MutableInteger as an out-parameter, whose value is read afterward for process.
 */
package com.belrebex.protocol.pushcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

public abstract class GetPushTypeCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode responseNode) {
		MutableInteger pushType = new MutableInteger();
		final int ret = IosTokenClient.__unpackGetPushType(responseNode, pushType);
		process(ret, pushType.get());
	}

	protected abstract void process(final int ret, final int pushType);


}
