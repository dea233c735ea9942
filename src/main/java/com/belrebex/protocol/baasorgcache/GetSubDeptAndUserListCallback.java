/*
 * Turns one response node into two results, sub-departments and their users: __process passes two
 * fresh lists to the client's unpack helper and then gives both, with the return code, to process.
 */
package com.belrebex.protocol.baasorgcache;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetSubDeptAndUserListCallback implements AaceCallback{

	protected abstract void process(int ret, ArrayList<BaasDepartmentInfo> listSubDepts, ArrayList<BaasUserInfo> listSubUserInfos);

	public void __process(ResponseNode __node) {

		ArrayList<BaasDepartmentInfo> listSubDepts = new ArrayList<BaasDepartmentInfo>();
		// Both lists are filled by one unpack call, and process receives them whatever ret is.
		ArrayList<BaasUserInfo> listSubUserInfos = new ArrayList<BaasUserInfo>();

		int ret = BaasOrgCacheClient.__unpackGetSubDeptAndUserList(__node, listSubDepts, listSubUserInfos);

		process(ret, listSubDepts, listSubUserInfos);
	}
}
