/*
 * Handles an asynchronous checkTrafficExpired response. TrafficClient decodes it into a new
 * GiveDetail, and the code and the detail go to process. If decoding stops early, the detail keeps
 * its default field values.
 */
package com.belrebex.protocol.traffic;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class CheckTrafficExpiredCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode rsp) {
        do {
            GiveDetail __return = new GiveDetail();
            int ret = TrafficClient.__unpackCheckTrafficExpired(rsp, __return);
            process(ret, __return);
            return;
        } while(false);
    }

    protected abstract void process(int ret, GiveDetail detail);
}
