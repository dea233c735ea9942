/*
 * Handles an asynchronous giveTraffic response, whose only content is a result code; TrafficClient
 * decodes that code and passes it to process.
 */
package com.belrebex.protocol.traffic;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GiveTrafficCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode rsp) {
        int ret = TrafficClient.__unpackGiveTraffic(rsp);
        process(ret);
    }

    protected abstract void process(int ret);
}
