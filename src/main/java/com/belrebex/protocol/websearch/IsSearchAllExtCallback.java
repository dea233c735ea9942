/*
 * Adapts a raw isSearchAllExt reply to a typed callback: __process unpacks it through
 * WebSearchClient into a new MutableInteger and passes the code and value to process.
 */
package com.belrebex.protocol.websearch;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

public abstract class IsSearchAllExtCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode rsp){
		MutableInteger result = new MutableInteger();
		int res = WebSearchClient.__unpackIsSearchAllExt(rsp, result);
		process(res, result.get());
	};
	protected abstract void process(int res, int result);
}
