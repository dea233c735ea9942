/*
 * Base class for voice-code response handlers: __process creates holders for no400, errcode and
 * errmsg, has BAASLoginClient.__unpackSendVoiceCode fill them, then passes its return code and the
 * three values to process.
 */
package com.belrebex.protocol.baaslogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class SendVoiceCodeCallback implements AaceCallback {
	public void __process(ResponseNode __incoming) {
		MutableString no400 = new MutableString();
		MutableInteger errcode = new MutableInteger();
		MutableString errmsg = new MutableString();
		// Java evaluates arguments left to right, so all three get() calls read the holders after
		// the unpack call has run.
		process(BAASLoginClient.__unpackSendVoiceCode(__incoming, no400,
			errcode, errmsg), no400.get(), errcode.get(), errmsg.get());
	}

	protected abstract void process(int retCode, java.lang.String no400, int errcode,
		java.lang.String errmsg);
}
