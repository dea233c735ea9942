/*
 * Turns a GrabRedEnvelope response into a call to process: new GrabRedEnvelopeResponse and
 * Response objects are filled by RedEnvelopesServiceClient.__unpackGrabRedEnvelope, then passed on
 * with its return code.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GrabRedEnvelopeCallback implements AaceCallback {
    public GrabRedEnvelopeCallback() {
    }

    protected abstract void process(int retCode, GrabRedEnvelopeResponse result, Response response);

    public void __process(ResponseNode __resp) {
        GrabRedEnvelopeResponse resp = new GrabRedEnvelopeResponse();
        Response response = new Response();
        int __ret = RedEnvelopesServiceClient.__unpackGrabRedEnvelope(__resp, resp, response);
        this.process(__ret, resp, response);
    }
}
