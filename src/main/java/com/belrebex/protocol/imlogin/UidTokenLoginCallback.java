/*
 * Turns a ResponseNode into a typed result: __process builds an empty LoginStruct, runs
 * IMLoginClient.__unpackUidTokenLogin on the response with it, then passes the returned status and
 * that struct to the subclass's process.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class UidTokenLoginCallback implements AaceCallback {
    protected abstract void  process( int status, com.belrebex.protocol.imlogin.LoginStruct ret);

	@Override
	public void __process(ResponseNode __result__){
		com.belrebex.protocol.imlogin.LoginStruct ret = new com.belrebex.protocol.imlogin.LoginStruct();
		int status = IMLoginClient.__unpackUidTokenLogin( __result__, ret);
		this.process( status, ret);
	}
	
}
