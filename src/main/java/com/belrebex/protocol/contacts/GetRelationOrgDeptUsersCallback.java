/*
 * Handles a getRelationOrgDeptUsers response. __process gives
 * ContactsClient.__unpackGetRelationOrgDeptUsers a new, empty User list to fill, then passes the
 * returned code and that list to process.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import java.util.ArrayList;

/**
 * getRelationOrgDeptUsers异步回调：解包响应后交给process
 */
public abstract class GetRelationOrgDeptUsersCallback implements AaceCallback {
    public void __process(ResponseNode rsp) {
        ArrayList<User> out = new ArrayList<User>();
        int retcode = ContactsClient.__unpackGetRelationOrgDeptUsers(rsp, out);
        process(retcode, out);
    }

    protected abstract void process(int retcode, ArrayList<User> out);
}
