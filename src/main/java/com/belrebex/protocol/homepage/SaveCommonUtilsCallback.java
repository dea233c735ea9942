/*
 * Gives the response node to HomepageServiceClient.__unpackSaveCommonUtils and passes the int it
 * returns to the subclass's process method.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class SaveCommonUtilsCallback implements AaceCallback {
		@Override
		public void __process(ResponseNode node) {
			int return_value = HomepageServiceClient.__unpackSaveCommonUtils(node);
			process(return_value);
	}

	protected abstract void process(int return_value);

}
