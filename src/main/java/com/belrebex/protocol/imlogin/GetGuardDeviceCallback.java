/*
 * Response handler for GetGuardDevice: an empty list of GuardDevice is handed to
 * IMLoginClient.__unpackGetGuardDevice, and that same list reaches process with the int result.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetGuardDeviceCallback implements AaceCallback
{
	@Override
	public void __process(ResponseNode responseNode) {
	    ArrayList<GuardDevice> devs = new ArrayList<GuardDevice>();

	    process(IMLoginClient.__unpackGetGuardDevice(responseNode, devs), devs);
	}

	/**
	 * devs is the list object created in __process, passed on after the unpack call returns.
	 */
	protected abstract void process(
	                int retBuf,
	                ArrayList<GuardDevice> devs);

};// class GetGuardDeviceCallback
