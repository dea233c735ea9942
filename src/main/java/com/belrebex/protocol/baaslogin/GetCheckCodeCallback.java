/*
 * Base class for check-code response handlers: __process creates two empty string holders, has
 * BAASLoginClient.__unpackGetCheckCode decode the response into them, then passes its return code
 * and both strings to process.
 */
package com.belrebex.protocol.baaslogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetCheckCodeCallback implements AaceCallback {
	public void __process(ResponseNode __incoming) {
		MutableString type = new MutableString();
		MutableString contact = new MutableString();
		// Java evaluates arguments left to right, so the unpack call runs before type.get() and
		// contact.get() read the holders.
		process(BAASLoginClient.__unpackGetCheckCode(__incoming, type,
			contact), type.get(), contact.get());
	}

	protected abstract void process(int retCode, java.lang.String type, java.lang.String contact);
}
