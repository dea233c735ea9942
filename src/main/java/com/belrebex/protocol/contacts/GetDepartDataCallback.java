/*
 * Hands the response and two new lists, one of DepartmentVo and one of User, to
 * ContactsClient.__unpackGetDepartData, then passes both with the returned code to process.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import java.util.ArrayList;

/**
 * getDepartData异步回调：解包响应后交给process
 */
public abstract class GetDepartDataCallback implements AaceCallback {
    public void __process(ResponseNode rsp) {
        ArrayList<DepartmentVo> out1 = new ArrayList<DepartmentVo>();
        ArrayList<User> out2 = new ArrayList<User>();
        int retcode = ContactsClient.__unpackGetDepartData(rsp, out1, out2);
        // Both lists are created anew for each response, so nothing carries over from an earlier
        // reply.
        process(retcode, out1, out2);
    }

    protected abstract void process(int retcode, ArrayList<DepartmentVo> out1, ArrayList<User> out2);
}
