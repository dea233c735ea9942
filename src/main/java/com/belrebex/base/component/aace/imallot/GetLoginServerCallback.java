/*
 * Adapts an async getLoginServer response: __process unpacks the ResponseNode into a new list and
 * passes it with the retcode to the subclass; on any nonzero transport retcode the list stays
 * empty.
 */
package com.belrebex.base.component.aace.imallot;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

/**
 * GetLoginServerCallback:异步回调类基类
 * interface IMAllot 
 **/
public abstract class GetLoginServerCallback implements AaceCallback {
    public void __process(ResponseNode rsp) {
        ArrayList<String> addresses = new ArrayList<String>();
        int retcode = IMAllotClient.__unpackGetLoginServer(rsp, addresses);
        process(retcode, addresses);
    }

    protected abstract void process(int retcode, ArrayList<String> addresses);
}
