/*
 * Bridges an asynchronous signature-check response to subclasses: OpenApiClient decodes the raw
 * response and process receives the resulting int code.
 */
package com.belrebex.protocol.openapi;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class CheckJsapiSignatureCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode rsp) {
        this.process(OpenApiClient.__unpackCheckJsapiSignature(rsp));
    }
    protected abstract void process(int ret);
}
