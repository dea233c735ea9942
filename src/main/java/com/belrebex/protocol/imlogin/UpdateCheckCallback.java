/*
 * Subclasses implement process to receive an update-check result. __process creates three Mutable
 * holders and passes them with the response to IMLoginClient.__unpackUpdateCheck, then forwards
 * the returned status together with the values read back from the holders.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class UpdateCheckCallback implements AaceCallback {
    protected abstract void  process( int status, int errno, String errmsg, String ret);

	@Override
	public void __process(ResponseNode __result__){
        MutableInteger errno = new MutableInteger();
        MutableString errmsg = new MutableString();
        MutableString ret = new MutableString();
		int status = IMLoginClient.__unpackUpdateCheck( __result__, errno, errmsg, ret);
		// The holders are read only after the unpack call, so any value it stored in them reaches
		// process.
		this.process( status, errno.get(), errmsg.get(), ret.get());
	}
	
}
