/*
 * Turns a response into a call to the subclass's process; only the integer result code from
 * __unpackModifyFileName is forwarded, with no payload.
 */
package com.belrebex.protocol.groupspace;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public  abstract class ModifyFileNameCallback implements AaceCallback {
	public void __process(ResponseNode response_) {
		int result_ = GroupSpaceClient.__unpackModifyFileName(response_);
		process(result_);
	}
 	protected abstract void process(int result_);
}
