/*
 * Turns an asynchronous getUserDeviceOnline response into typed results for the subclass's
 * process().
 */
package com.belrebex.protocol.jiltscreendevice;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetUserDeviceOnlineCallback implements AaceCallback
{
	public void __process(ResponseNode node)
	{
		ArrayList<DeviceInfo> devices = new ArrayList<DeviceInfo>();
		int retcode = JiltScreenDeviceClient.__unpackGetUserDeviceOnline(node, devices);
		// If decoding fails partway, the list still holds any devices read before the error.
		process(retcode, devices);
	}

	protected abstract void process(int retcode, ArrayList<DeviceInfo> devices);
}
