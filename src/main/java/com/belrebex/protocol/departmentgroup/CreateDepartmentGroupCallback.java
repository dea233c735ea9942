/*
 * Adapts the response hook to the create call: the client's create unpacker fills two fresh
 * holders in reply order, affected first and then group id, and process gets the return code with
 * both values.
 */
package com.belrebex.protocol.departmentgroup;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class CreateDepartmentGroupCallback implements
			AaceCallback {
	protected abstract void process(int retcode , long affected , long groupId);
	
	@Override
	public void __process(ResponseNode responseNode) {
		MutableLong  affected = new MutableLong();
		MutableLong  groupId = new MutableLong();
		int __return = DepartmentGroupCenterClient.__unpackCreateDepartmentGroup(responseNode, affected , groupId);
		process(__return, affected.get() , groupId.get());		
	}
}
