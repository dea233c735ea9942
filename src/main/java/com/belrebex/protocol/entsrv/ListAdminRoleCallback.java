/*
 * Handles the admin-role listing response. EntSrvClient.__unpackListAdminRole fills a map from
 * role key to AdminRole, and the subclass's process receives the status code and that map.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

/**
 * 获取企业管理员角色列表 回调.
 */
public abstract class ListAdminRoleCallback implements AaceCallback {

	public void __process(ResponseNode _ansp) {
		// A TreeMap keeps the roles sorted by their Long key when process iterates them.
		TreeMap<Long,AdminRole> adminRoles = new TreeMap<Long,AdminRole>();
		int _result = EntSrvClient.__unpackListAdminRole(_ansp, adminRoles);
		process(_result, adminRoles);
	}

	/**
	 * callback接口定义.
	 * 
	 * @param adminRoles
	 *            管理员角色
	 */
	protected abstract void process(int result, TreeMap<Long,AdminRole> adminRoles);
}
