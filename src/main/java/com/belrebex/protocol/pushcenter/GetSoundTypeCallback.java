/*
 * Delivers a sound-type response to a subclass as an int and a boolean; the boolean is taken from
 * a MutableBoolean that IosTokenClient's unpack call receives first.
 */
package com.belrebex.protocol.pushcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

public abstract class GetSoundTypeCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode responseNode) {
		MutableBoolean soundType = new MutableBoolean();
		final int ret = IosTokenClient.__unpackGetSoundType(responseNode, soundType);
		process(ret, soundType.get());
	}

	protected abstract void process(final int ret, final boolean soundType);


}
