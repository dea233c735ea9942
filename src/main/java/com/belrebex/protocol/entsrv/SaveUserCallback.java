/*
 * Handles the save-user response. EntSrvClient.__unpackSaveUser fills an EntAdminResult, a list of
 * uid strings and a list of ClientUser objects, and all three reach the subclass's process
 * together with the status code.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

/**
 * 保存用户回调. <br>
 */
public abstract class SaveUserCallback implements AaceCallback {

	public void __process(ResponseNode _ansp) {

		EntAdminResult entUserResult = new EntAdminResult();

		ArrayList<String> sameUids = new ArrayList<String>();

		ArrayList<ClientUser> sameUsers = new ArrayList<ClientUser>();

		// Both lists start empty, so process receives empty lists, not null, when the unpack call
		// adds nothing. Their argument order must match in the unpack call and in process.
		int _result = EntSrvClient.__unpackSaveUser(_ansp, entUserResult, sameUids, sameUsers);
		process(_result, entUserResult, sameUids, sameUsers);
	}

	/**
	 * callback接口定义.
	 * 
	 * @param entResult
	 *            返回结果
	 * @param sameUids
	 *            相同uid列表
	 * @param sameUsers
	 *            用户列表
	 */
	protected abstract void process(int result, EntAdminResult entResult, ArrayList<String> sameUids,
			ArrayList<ClientUser> sameUsers);
}
