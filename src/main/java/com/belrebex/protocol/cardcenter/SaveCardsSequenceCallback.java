/*
 * Abstract handler for a save-cards-sequence reply: __process decodes it with CardServiceClient's
 * static unpack and passes the code to process.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class SaveCardsSequenceCallback implements AaceCallback {

	protected abstract void process(int retcode);

	public void __process(ResponseNode _node_) {
		process(CardServiceClient. __unpackSaveCardsSequence(_node_));
	}
}
