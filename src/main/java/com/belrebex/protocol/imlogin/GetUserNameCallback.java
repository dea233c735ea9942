/*
 * Response handler for GetUserName: a fresh UserProfile goes to IMLoginClient.__unpackGetUserName,
 * and that same object reaches process with the int result.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetUserNameCallback implements AaceCallback
{
	@Override
	public void __process(ResponseNode responseNode) {
	    UserProfile res = new UserProfile();

	    process(IMLoginClient.__unpackGetUserName(responseNode, res), res);
	}

	protected abstract void process(
	                int retBuf,
	                UserProfile res);

};// class GetUserNameCallback
