/*
 * Async reply handler for setUserConfig: __process decodes the result code and passes it to the
 * subclass's process.
 */
package com.belrebex.protocol.signuserconfig;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class SetUserConfigCallback implements AaceCallback {
	public void __process(ResponseNode __responseNode) {
				int __result = SignUserConfigClient.__unpackSetUserConfig(__responseNode);
		process(__result);
	}

	protected abstract void process(int __result) ;
}
