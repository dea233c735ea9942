/*
 * Delivers a language-type response to a subclass: IosTokenClient's unpack call returns an int and
 * receives a fresh MutableShort to write into, and both go to process.
 */
package com.belrebex.protocol.pushcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableShort;

public abstract class GetLanguageTypeCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode responseNode) {
		MutableShort languageType = new MutableShort();
		final int ret = IosTokenClient.__unpackGetLanguageType(responseNode, languageType);
		process(ret, languageType.get());
	}

	protected abstract void process(final int ret, final short languageType);


}
