/*
 * Base class for register-code response handlers: __process has
 * BAASLoginClient.__unpackGetRegisterCode fill an empty string holder, then passes the return code
 * and that string to process.
 */
package com.belrebex.protocol.baaslogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetRegisterCodeCallback implements AaceCallback {
	public void __process(ResponseNode __incoming) {
		MutableString type = new MutableString();
		// Left-to-right argument evaluation runs the unpack call before type.get() is read.
		process(BAASLoginClient.__unpackGetRegisterCode(__incoming, type),
			type.get());
	}

	protected abstract void process(int retCode, java.lang.String type);
}
