/*
 * Adapts an asynchronous verifyDevice response into a typed call, decoding the raw ResponseNode
 * with the client's static unpacker before subclasses see it.
 */
package com.belrebex.protocol.ibeacon;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class VerifyDeviceCallback implements AaceCallback {

    /**
     * A fresh list is always passed, so process gets the code and whatever IDs were decoded,
     * possibly none.
     */
    public void __process(ResponseNode rspNode){
        ArrayList<String> registeredIBeaconIds = new ArrayList<String>();
        int __ret = SignInIBeaconClient.__unpackVerifyDevice(rspNode, registeredIBeaconIds);
        process(__ret, registeredIBeaconIds);
    }

    protected abstract void process(int retcode, ArrayList<String> registeredIBeaconIds);
}
