/*
 * Response handler that obtains a business token by uid; IMLoginClient decodes the response into
 * an int result and a MutableString.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetBusinessTokenByUidCallback implements AaceCallback
{
	@Override
	public void __process(ResponseNode responseNode) {
	    MutableString businessToken = new MutableString();

	    // Arguments are evaluated left to right, so businessToken.get() runs only after the unpack
	    // call has finished.
	    process(IMLoginClient.__unpackGetBusinessTokenByUid(responseNode, businessToken), businessToken.get());
	}

	protected abstract void process(
	                int retBuf,
	                String businessToken);

};// class GetBusinessTokenByUidCallback
