/*
 * Base class for password-login response handlers: __process creates an empty BaasLoginRsp and a
 * string holder, has BAASLoginClient.__unpackPasswordLogin decode into them, then passes the
 * return code, the same BaasLoginRsp object and the token string to process.
 */
package com.belrebex.protocol.baaslogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class PasswordLoginCallback implements AaceCallback {
	public void __process(ResponseNode __incoming) {
		BaasLoginRsp loginRsp = new BaasLoginRsp();
		MutableString token = new MutableString();
		// Argument evaluation runs left to right, so the unpack call has finished before
		// token.get() is read.
		process(BAASLoginClient.__unpackPasswordLogin(__incoming, loginRsp,
			token), loginRsp, token.get());
	}

	protected abstract void process(int retCode, com.belrebex.protocol.baaslogin.BaasLoginRsp loginRsp,
		java.lang.String token);
}
