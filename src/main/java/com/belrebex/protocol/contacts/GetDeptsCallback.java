/*
 * Hands the response, a new DepartmentVo list and a MutableLong holder to
 * ContactsClient.__unpackGetDepts, then calls process with the returned code, the list and the
 * long taken from the holder.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import java.util.ArrayList;

/**
 * getDepts异步回调：解包响应后交给process
 */
public abstract class GetDeptsCallback implements AaceCallback {
    public void __process(ResponseNode rsp) {
        ArrayList<DepartmentVo> out1 = new ArrayList<DepartmentVo>();
        MutableLong out2 = new MutableLong();
        int retcode = ContactsClient.__unpackGetDepts(rsp, out1, out2);
        // process runs whatever retcode holds.
        process(retcode, out1, out2.get());
    }

    protected abstract void process(int retcode, ArrayList<DepartmentVo> out1, long out2);
}
