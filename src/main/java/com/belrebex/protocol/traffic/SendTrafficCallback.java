/*
 * Handles an asynchronous sendTraffic response. TrafficClient writes the returned id into a new
 * MutableLong, and the code and the id go to process. If decoding stops early, the id is whatever
 * a fresh MutableLong holds.
 */
package com.belrebex.protocol.traffic;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class SendTrafficCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode rsp) {
        do {
            MutableLong trafficId = new MutableLong();
            int ret = TrafficClient.__unpackSendTraffic(rsp, trafficId);
            process(ret, trafficId.get());
            return;
        } while(false);
    }

    protected abstract void process(int ret, long trafficId);
}
