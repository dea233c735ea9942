/*
 * Base for asynchronous deltaPullServiceAccounts handlers: __process decodes the reply and hands
 * the subclass the return code plus the query result.
 */
package com.belrebex.protocol.openaccount;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * deltaPullServiceAccounts异步回调：解包响应后交给process
 */
public abstract class DeltaPullServiceAccountsCallback implements AaceCallback {
    public void __process(ResponseNode rsp) {
        // A fresh result object is created for each response and filled by the unpacker before
        // process receives it.
        OpenAccountsQueryResult vResult = new OpenAccountsQueryResult();
        int retcode = IcOpenAccountClient.__unpackDeltaPullServiceAccounts(rsp, vResult);
        process(retcode, vResult);
    }

    protected abstract void process(int retcode, OpenAccountsQueryResult vResult);
}
