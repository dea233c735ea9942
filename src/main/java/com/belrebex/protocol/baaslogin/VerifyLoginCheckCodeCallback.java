/*
 * Base class for login check-code verification handlers: the response carries no output values, so
 * __process passes only the return code from BAASLoginClient.__unpackVerifyLoginCheckCode on to
 * process.
 */
package com.belrebex.protocol.baaslogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class VerifyLoginCheckCodeCallback implements AaceCallback {
	public void __process(ResponseNode __incoming) {
		process(BAASLoginClient.__unpackVerifyLoginCheckCode(__incoming));
	}

	protected abstract void process(int retCode);
}
