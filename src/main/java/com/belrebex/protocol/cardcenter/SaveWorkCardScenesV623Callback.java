/*
 * __process runs CardCenterServiceClient.__unpackSaveWorkCardScenesV623 on the reply node and
 * passes the resulting code alone to the subclass's process.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class SaveWorkCardScenesV623Callback implements AaceCallback {

	protected abstract void process(int retcode);

	public void __process(ResponseNode _node_) {
		process(CardCenterServiceClient. __unpackSaveWorkCardScenesV623(_node_));
	}
}
