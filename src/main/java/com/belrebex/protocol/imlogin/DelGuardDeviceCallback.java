/*
 * Response handler for deleting a guard device; only the int result from
 * IMLoginClient.__unpackDelGuardDevice is passed to process.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class DelGuardDeviceCallback implements AaceCallback
{
	@Override
	public void __process(ResponseNode responseNode) {


	    process(IMLoginClient.__unpackDelGuardDevice(responseNode));
	}

	protected abstract void process(
	                int retBuf);

};// class DelGuardDeviceCallback
