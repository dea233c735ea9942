/*
 * Response handler for GetCheckCode: it decodes the response through IMLoginClient and passes the
 * int result and the checkCode string to a subclass.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetCheckCodeCallback implements AaceCallback
{
	@Override
	public void __process(ResponseNode responseNode) {
	    MutableString checkCode = new MutableString();

	    // The unpack call runs before checkCode.get() because of left-to-right argument
	    // evaluation.
	    process(IMLoginClient.__unpackGetCheckCode(responseNode, checkCode), checkCode.get());
	}

	protected abstract void process(
	                int retBuf,
	                String checkCode);

};// class GetCheckCodeCallback
