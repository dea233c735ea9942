/*
 * __process decodes the reply with CardCenterServiceClient.__unpackSaveHyhShortcutSequence and
 * gives only the resulting code to the subclass's process.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class SaveHyhShortcutSequenceCallback implements AaceCallback {

	protected abstract void process(int retcode);

	public void __process(ResponseNode _node_) {
		process(CardCenterServiceClient. __unpackSaveHyhShortcutSequence(_node_));
	}
}
