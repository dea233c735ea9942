/*
 * Base class for password-reset response handlers: __process has BAASLoginClient.__unpackResetPwd
 * fill a token holder, then passes the return code and the token to process.
 */
package com.belrebex.protocol.baaslogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class ResetPwdCallback implements AaceCallback {
	public void __process(ResponseNode __incoming) {
		MutableString token = new MutableString();
		// Left-to-right evaluation runs the unpack call before token.get() is read.
		process(BAASLoginClient.__unpackResetPwd(__incoming, token),
			token.get());
	}

	protected abstract void process(int retCode, java.lang.String token);
}
