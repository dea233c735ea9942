/*
 * __process passes a new Result to CardCenterServiceClient.__unpackSaveWorkCardList, then hands
 * process the returned code together with that same Result object.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.homepage.Result;

public abstract class SaveWorkCardListCallback implements AaceCallback {

	protected abstract void process(int retcode, Result result);

	public void __process(ResponseNode _node_) {
		Result result = new Result();
		process(CardCenterServiceClient. __unpackSaveWorkCardList(_node_, result), result);
	}
}
