/*
 * Adapts the response hook to the check call: the client's check unpacker decodes each response
 * into a fresh holder, and the code and value reach the subclass's process.
 */
package com.belrebex.protocol.departmentgroup;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class CheckDepartmentGroupCallback implements
			AaceCallback {
	protected abstract void process(int retcode , long resp);
	
	@Override
	public void __process(ResponseNode responseNode) {
		MutableLong  resp = new MutableLong();
		int __return = DepartmentGroupCenterClient.__unpackCheckDepartmentGroup(responseNode, resp);
		process(__return, resp.get());		
	}
}
