/*
 * Adapts the response hook to the list call: the client's list unpacker fills a new empty list and
 * holder, so process sees only this response's ids, the trailing long and the return code.
 */
package com.belrebex.protocol.departmentgroup;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;

public abstract class GetDepartmentGroupsCallback implements
			AaceCallback {
	protected abstract void process(int retcode , ArrayList<Long> resp , long result);
	
	@Override
	public void __process(ResponseNode responseNode) {
		ArrayList<Long> resp = new ArrayList<Long>();
		MutableLong  result = new MutableLong();
		int __return = DepartmentGroupCenterClient.__unpackGetDepartmentGroups(responseNode, resp , result);
		process(__return, resp , result.get());		
	}
}
