/*
 * Subclasses implement process; __process builds an empty WebLoginStruct, runs
 * IMLoginClient.__unpackWebLogin on the response with it, and forwards the returned status and
 * that struct.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class WebLoginCallback implements AaceCallback {
    protected abstract void  process( int status, com.belrebex.protocol.imlogin.WebLoginStruct ret);

	@Override
	public void __process(ResponseNode __result__){
		com.belrebex.protocol.imlogin.WebLoginStruct ret = new com.belrebex.protocol.imlogin.WebLoginStruct();
		int status = IMLoginClient.__unpackWebLogin( __result__, ret);
		this.process( status, ret);
	}
	
}
