/*
 * Response handler for GetTwoDimensionCodeToken: IMLoginClient decodes the response into an int
 * result and a token string for process.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetTwoDimensionCodeTokenCallback implements AaceCallback
{
	@Override
	public void __process(ResponseNode responseNode) {
	    MutableString token = new MutableString();

	    // Left-to-right argument evaluation makes the unpack call run before token.get() reads the
	    // value.
	    process(IMLoginClient.__unpackGetTwoDimensionCodeToken(responseNode, token), token.get());
	}

	protected abstract void process(
	                int retBuf,
	                String token);

};// class GetTwoDimensionCodeTokenCallback
