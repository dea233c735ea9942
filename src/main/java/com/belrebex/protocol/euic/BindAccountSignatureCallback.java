/*
 * Delivers a BindAccountSignature response to process: the unpack call writes the signature into a
 * MutableString holder and fills a new Response, and the holder's text is read with get() only
 * after that call.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class BindAccountSignatureCallback implements AaceCallback {
    public BindAccountSignatureCallback() {
    }

    protected abstract void process(int retCode, String signature, Response response);

    public void __process(ResponseNode __resp) {
        MutableString signature = new MutableString();
        Response resp = new Response();
        int __ret = RedEnvelopesServiceClient.__unpackBindAccountSignature(__resp, signature, resp);
        this.process(__ret, signature.get(), resp);
    }
}
