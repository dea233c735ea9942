/*
 * Decodes a user-status response: __process creates an empty CreateUser, lets
 * TeamRemindClient.__unpackModUserStatus fill it from the node, then passes the returned code and
 * that same participant to process.
 */
package com.belrebex.protocol.teamremind;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.remindstruct.CreateUser;

/**
 * 修改用户状态
 */
public abstract class ModUserStatusCallback implements AaceCallback
{
	@Override
	public void __process( ResponseNode node ) {
		CreateUser remindUser = new CreateUser();
		process(
			TeamRemindClient.__unpackModUserStatus(
				node, remindUser
			),
			remindUser);
	}

	/**
	 * 修改用户状态
	 *
	 *@return   int  返回
	 *@return   CreateUser  参与人
	 */
	protected abstract void process(
		int result_code,		// 返回
		CreateUser remindUser		// 参与人
	);
}
