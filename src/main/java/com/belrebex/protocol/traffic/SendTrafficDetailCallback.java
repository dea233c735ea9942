/*
 * Handles an asynchronous sendTrafficDetail response. TrafficClient appends the decoded
 * TrafficGive entries to a new list, and the code and the list go to process. The list may be
 * empty, or only partly filled if one entry fails to decode.
 */
package com.belrebex.protocol.traffic;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class SendTrafficDetailCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode rsp) {
        do {
            ArrayList<TrafficGive> list = new ArrayList<TrafficGive>();
            int ret = TrafficClient.__unpackSendTrafficDetail(rsp, list);
            process(ret, list);
            return;
        } while(false);
    }

    protected abstract void process(int ret, ArrayList<TrafficGive> list);
}
