/*
 * Passes only the return code of a VerifyPasswd response to process, since
 * EntSrvClient.__unpackVerifyPasswd is given no result object to fill.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class VerifyPasswdCallback implements AaceCallback {
    public VerifyPasswdCallback() {
    }

    protected abstract void process(int retCode);

    public void __process(ResponseNode __resp) {
        int __ret = EntSrvClient.__unpackVerifyPasswd(__resp);
        this.process(__ret);
    }
}
