/*
 * Response handler for checkcode login: a fresh LoginStruct goes to
 * IMLoginClient.__unpackCheckcodeLogin, and that same object reaches process with the int result.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class CheckcodeLoginCallback implements AaceCallback
{
	@Override
	public void __process(ResponseNode responseNode) {
	    LoginStruct res = new LoginStruct();

	    process(IMLoginClient.__unpackCheckcodeLogin(responseNode, res), res);
	}

	protected abstract void process(
	                int retBuf,
	                LoginStruct res);

};// class CheckcodeLoginCallback
