/*
 * Subclasses implement process; __process passes a MutableBoolean holder with the response to
 * IMLoginClient.__unpackVerifyToken, which returns only the status.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

public abstract class VerifyTokenCallback implements AaceCallback {
    protected abstract void  process( int status, boolean isDeviceBand);

	@Override
	public void __process(ResponseNode __result__){
        MutableBoolean isDeviceBand = new MutableBoolean();
		int status = IMLoginClient.__unpackVerifyToken( __result__, isDeviceBand);
		// The holder is read after the unpack call, so process receives whatever value the call
		// stored in it.
		this.process( status, isDeviceBand.get());
	}
	
}
