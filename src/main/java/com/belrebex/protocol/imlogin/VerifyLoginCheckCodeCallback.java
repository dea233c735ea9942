/*
 * Subclasses implement process; __process has IMLoginClient.__unpackVerifyLoginCheckCode reduce
 * the response to one int status and forwards just that.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class VerifyLoginCheckCodeCallback implements AaceCallback {
    protected abstract void  process( int status);

	@Override
	public void __process(ResponseNode __result__){
		int status = IMLoginClient.__unpackVerifyLoginCheckCode( __result__);
		this.process( status);
	}
	
}
