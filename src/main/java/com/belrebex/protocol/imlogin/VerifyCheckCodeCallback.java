/*
 * Subclasses implement process; __process asks IMLoginClient.__unpackVerifyCheckCode for a status
 * from the response and passes only that on.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class VerifyCheckCodeCallback implements AaceCallback {
    protected abstract void  process( int status);

	@Override
	public void __process(ResponseNode __result__){
		int status = IMLoginClient.__unpackVerifyCheckCode( __result__);
		this.process( status);
	}
	
}
