/*
 * Subclasses implement process; __process gets an int status for the response from
 * IMLoginClient.__unpackVerifyPasswd and passes it on alone.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class VerifyPasswdCallback implements AaceCallback {
    protected abstract void  process( int status);

	@Override
	public void __process(ResponseNode __result__){
		int status = IMLoginClient.__unpackVerifyPasswd( __result__);
		this.process( status);
	}
	
}
