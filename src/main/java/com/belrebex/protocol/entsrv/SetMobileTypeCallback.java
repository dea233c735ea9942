/*
 * Adapts a SetMobileType response for subclasses: each reply gets a new EntAdminResult,
 * EntSrvClient.__unpackSetMobileType fills it, and its return code and the result go to process.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class SetMobileTypeCallback implements AaceCallback {
    public SetMobileTypeCallback() {
    }

    protected abstract void process(int retCode, EntAdminResult result);

    public void __process(ResponseNode __resp) {
        EntAdminResult result = new EntAdminResult();
        int __ret = EntSrvClient.__unpackSetMobileType(__resp, result);
        this.process(__ret, result);
    }
}
