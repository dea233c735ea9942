/*
 * Turns a BindAccount response into a call to process: new UserBindAccountResponse and Response
 * objects are filled by RedEnvelopesServiceClient.__unpackBindAccount, then handed on together
 * with its return code.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class BindAccountCallback implements AaceCallback {
    public BindAccountCallback() {
    }

    protected abstract void process(int retCode, UserBindAccountResponse result, Response response);

    public void __process(ResponseNode __resp) {
        UserBindAccountResponse result = new UserBindAccountResponse();
        Response response = new Response();
        int __ret = RedEnvelopesServiceClient.__unpackBindAccount(__resp, result, response);
        this.process(__ret, result, response);
    }
}
