/*
 * Handles an asynchronous getTrafficBalance response. TrafficClient decodes it into a new
 * TrafficCount, and the code and the count go to process. If decoding stops early, the count stays
 * as freshly constructed.
 */
package com.belrebex.protocol.traffic;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetTrafficBalanceCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode rsp) {
        do {
            TrafficCount __return = new TrafficCount();
            int ret = TrafficClient.__unpackGetTrafficBalance(rsp, __return);
            process(ret, __return);
            return;
        } while(false);
    }

    protected abstract void process(int ret, TrafficCount count);
}
