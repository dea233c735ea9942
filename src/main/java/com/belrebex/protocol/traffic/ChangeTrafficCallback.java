/*
 * Adapts an asynchronous changeTraffic response: TrafficClient decodes its result code, and that
 * code alone is passed to process.
 */
package com.belrebex.protocol.traffic;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class ChangeTrafficCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode rsp) {
        process(TrafficClient.__unpackChangeTraffic(rsp));
    }

    protected abstract void process(int ret);
}
