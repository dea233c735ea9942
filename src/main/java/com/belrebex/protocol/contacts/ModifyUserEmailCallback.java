/*
 * Carries no payload: __process only forwards the return code from
 * ContactsClient.__unpackModifyUserEmail to the subclass's process.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class ModifyUserEmailCallback implements AaceCallback {
	
	@Override
	public void __process(ResponseNode _r) {
		
		
		int _ret_ = ContactsClient.__unpackModifyUserEmail(_r);
		this.process(_ret_);
	}
	
	protected abstract void process(
		int _ret_
	);
}
