/*
 * Adapts an async getLoginNet response to typed results: __process unpacks the ResponseNode with
 * IMAllotClient.__unpackGetLoginNet into fresh holders, then hands retcode, tag and list to the
 * subclass. On a timeout, RequestMgr's -90001 stops unpacking at once, so the list arrives empty.
 */
package com.belrebex.base.component.aace.imallot;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;

/**
 * GetLoginNetCallback:异步回调类基类
 * interface IMAllot 
 **/
public abstract class GetLoginNetCallback implements AaceCallback {
    public void __process(ResponseNode rsp) {
        MutableString netTag = new MutableString();
        ArrayList<LoginNetInfo> netList = new ArrayList<LoginNetInfo>();
        int retcode = IMAllotClient.__unpackGetLoginNet(rsp, netTag, netList);
        process(retcode, netTag.get(), netList);
    }

    protected abstract void process(int retcode, String netTag, ArrayList<LoginNetInfo> netList);
}
