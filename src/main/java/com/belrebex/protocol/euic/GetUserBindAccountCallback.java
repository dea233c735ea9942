/*
 * Turns a GetUserBindAccount response into a call to process: new UserBindAccountResponse and
 * Response objects are filled by RedEnvelopesServiceClient.__unpackGetUserBindAccount, then passed
 * on with its return code.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetUserBindAccountCallback implements AaceCallback {
    public GetUserBindAccountCallback() {
    }

    protected abstract void process(int retCode, UserBindAccountResponse result, Response response);

    public void __process(ResponseNode __resp) {
        UserBindAccountResponse result = new UserBindAccountResponse();
        Response response = new Response();
        int __ret = RedEnvelopesServiceClient.__unpackGetUserBindAccount(__resp, result, response);
        this.process(__ret, result, response);
    }
}
