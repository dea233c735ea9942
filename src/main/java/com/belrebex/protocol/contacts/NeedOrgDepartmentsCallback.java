/*
 * Unwraps a single long from the response: a MutableLong goes to
 * ContactsClient.__unpackNeedOrgDepartments, and the return code plus the holder's value after the
 * call reach process.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class NeedOrgDepartmentsCallback implements AaceCallback {
	
	@Override
	public void __process(ResponseNode _r) {
		
		MutableLong orgVersion_ = new MutableLong();
		
		int _ret_ = ContactsClient.__unpackNeedOrgDepartments(_r, orgVersion_);
		this.process(_ret_, orgVersion_.get());
	}
	
	protected abstract void process(
		int _ret_, 
		long orgVersion_
	);
}
