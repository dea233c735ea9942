/*
 * Adapts the response hook to the delete call: the client's delete unpacker decodes each response
 * into a fresh holder, and process gets the return code and that value.
 */
package com.belrebex.protocol.departmentgroup;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class DelDepartmentGroupCallback implements
			AaceCallback {
	protected abstract void process(int retcode , long resp);
	
	@Override
	public void __process(ResponseNode responseNode) {
		MutableLong  resp = new MutableLong();
		int __return = DepartmentGroupCenterClient.__unpackDelDepartmentGroup(responseNode, resp);
		process(__return, resp.get());		
	}
}
