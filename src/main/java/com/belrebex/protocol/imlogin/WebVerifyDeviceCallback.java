/*
 * Subclasses implement process; __process creates an empty WebLoginStruct, passes it with the
 * response to IMLoginClient.__unpackWebVerifyDevice, and forwards the returned status together
 * with that struct.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class WebVerifyDeviceCallback implements AaceCallback {
    protected abstract void  process( int status, com.belrebex.protocol.imlogin.WebLoginStruct ret);

	@Override
	public void __process(ResponseNode __result__){
		com.belrebex.protocol.imlogin.WebLoginStruct ret = new com.belrebex.protocol.imlogin.WebLoginStruct();
		int status = IMLoginClient.__unpackWebVerifyDevice( __result__, ret);
		this.process( status, ret);
	}
	
}
