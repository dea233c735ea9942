/*
 * __process decodes the reply through WebShortcutServiceClient.__unpackSaveWebShortcutByUid and
 * passes only the resulting code on to the subclass's process.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class SaveWebShortcutByUidCallback implements AaceCallback {

	protected abstract void process(int retcode);

	public void __process(ResponseNode _node_) {
		process(WebShortcutServiceClient. __unpackSaveWebShortcutByUid(_node_));
	}
}
