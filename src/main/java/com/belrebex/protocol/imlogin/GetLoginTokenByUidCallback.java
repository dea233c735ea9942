/*
 * Response handler for GetLoginTokenByUid: IMLoginClient decodes the response into an int result
 * plus two MutableStrings, token and cookie, which go to process.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetLoginTokenByUidCallback implements AaceCallback
{
	@Override
	public void __process(ResponseNode responseNode) {
	    MutableString token = new MutableString();
	    MutableString cookie = new MutableString();

	    // Both get() calls come after the unpack call in argument order, so they read the values
	    // it left in token and cookie.
	    process(IMLoginClient.__unpackGetLoginTokenByUid(responseNode, token, cookie), token.get(), cookie.get());
	}

	protected abstract void process(
	                int retBuf,
	                String token,
	                String cookie);

};// class GetLoginTokenByUidCallback
