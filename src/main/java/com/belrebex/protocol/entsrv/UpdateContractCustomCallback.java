/*
 * Adapts an UpdateContractCustom response for subclasses: each reply gets a new EntAdminResult,
 * EntSrvClient.__unpackUpdateContractCustom fills it, and its return code and the result are
 * handed to process.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class UpdateContractCustomCallback implements AaceCallback {
    public UpdateContractCustomCallback() {
    }

    protected abstract void process(int retCode, EntAdminResult result);

    public void __process(ResponseNode __resp) {
        EntAdminResult result = new EntAdminResult();
        int __ret = EntSrvClient.__unpackUpdateContractCustom(__resp, result);
        this.process(__ret, result);
    }
}
