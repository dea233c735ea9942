/*
 * Abstract reply handler: __process runs CardServiceClient.__unpackSaveOrgCards on the node and
 * passes the resulting code to process.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class SaveOrgCardsCallback implements AaceCallback {

	protected abstract void process(int retcode);

	public void __process(ResponseNode _node_) {
		process(CardServiceClient. __unpackSaveOrgCards(_node_));
	}
}
