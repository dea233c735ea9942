/*
 * Lets ContactsClient.__unpackNeedShareOrgDeptUsers write into a MutableString, then calls process
 * with the return code and the string the holder contains afterwards.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class NeedShareOrgDeptUsersCallback implements AaceCallback {
	
	@Override
	public void __process(ResponseNode _r) {
		
		MutableString deptVersion_ = new MutableString();
		
		int _ret_ = ContactsClient.__unpackNeedShareOrgDeptUsers(_r, deptVersion_);
		this.process(_ret_, deptVersion_.get());
	}
	
	protected abstract void process(
		int _ret_, 
		String deptVersion_
	);
}
