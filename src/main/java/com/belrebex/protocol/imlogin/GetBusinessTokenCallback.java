/*
 * Response handler for GetBusinessToken: it decodes the response node through IMLoginClient and
 * passes the int result and the string held in repBuf to process.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetBusinessTokenCallback implements AaceCallback
{
	@Override
	public void __process(ResponseNode responseNode) {
	    MutableString repBuf = new MutableString();

	    // repBuf.get() is evaluated after the unpack call because Java evaluates arguments left to
	    // right.
	    process(IMLoginClient.__unpackGetBusinessToken(responseNode, repBuf), repBuf.get());
	}

	protected abstract void process(
	                int retBuf,
	                String repBuf);

};// class GetBusinessTokenCallback
