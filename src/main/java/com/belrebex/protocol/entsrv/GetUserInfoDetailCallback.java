/*
 * Handles the user-detail response. __process collects users into an ArrayList through
 * EntSrvClient.__unpackGetUserInfoDetail, together with an EntAdminResult, and passes the status
 * code, the result and the list to the subclass's process.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

/**
 * 获取用户详情回调
 */
public abstract class GetUserInfoDetailCallback implements AaceCallback {

	public void __process(ResponseNode _ansp) {
		EntAdminResult result = new EntAdminResult();
		// The list starts empty and is filled by the unpack call, so process gets an empty list,
		// not null, when no users were added.
		ArrayList<ClientUser> userInfoDetailList = new ArrayList<ClientUser>();
		int _result = EntSrvClient.__unpackGetUserInfoDetail(_ansp, result,
				userInfoDetailList);
		process(_result, result, userInfoDetailList);
	}

	/**
	 * callback接口定义.
	 * 
	 * @param entResult
	 *            返回结果
	 * @param userInfoDetailList
	 *            用户详情列表
	 */
	protected abstract void process(int result, EntAdminResult entResult,
			ArrayList<ClientUser> userInfoDetailList);
}
