/*
 * Hands the response and a new User list to ContactsClient.__unpackGetDepartUsers, then calls
 * process with the returned code and that list.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import java.util.ArrayList;

/**
 * getDepartUsers异步回调：解包响应后交给process
 */
public abstract class GetDepartUsersCallback implements AaceCallback {
    public void __process(ResponseNode rsp) {
        ArrayList<User> out1 = new ArrayList<User>();
        int retcode = ContactsClient.__unpackGetDepartUsers(rsp, out1);
        // Called whatever retcode holds; check it before reading out1.
        process(retcode, out1);
    }

    protected abstract void process(int retcode, ArrayList<User> out1);
}
