/*
 * Handles the response that lists non-activated users. EntSrvClient.__unpackListNoActivation fills
 * a user list and an EntAdminResult, and both reach the subclass's process after the status code.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

/**
 * 获取未激活用户 回调.
 */
public abstract class ListNoActivationCallback implements AaceCallback {

	public void __process(ResponseNode _ansp) {
		ArrayList<ClientUser> users = new ArrayList<ClientUser>();
		EntAdminResult result = new EntAdminResult();

		// In this callback the user list comes before the result, unlike the user-detail callback.
		int _result = EntSrvClient.__unpackListNoActivation(_ansp, users, result);
		process(_result, users, result);
	}

	/**
	 * callback接口定义.
	 * 
	 * @param users
	 *            未激活用户列表
	 * @param entResult
	 *            返回结果
	 */
	protected abstract void process(int result, ArrayList<ClientUser> users, EntAdminResult entResult);
}
