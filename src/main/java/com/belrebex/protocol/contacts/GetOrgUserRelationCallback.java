/*
 * Hands the response and a new RelationUser list to ContactsClient.__unpackGetOrgUserRelation,
 * then calls process with the returned code and that list.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import java.util.ArrayList;

/**
 * getOrgUserRelation异步回调：解包响应后交给process
 */
public abstract class GetOrgUserRelationCallback implements AaceCallback {
    public void __process(ResponseNode rsp) {
        ArrayList<RelationUser> out = new ArrayList<RelationUser>();
        int retcode = ContactsClient.__unpackGetOrgUserRelation(rsp, out);
        // Called whatever retcode holds; check it before reading out.
        process(retcode, out);
    }

    protected abstract void process(int retcode, ArrayList<RelationUser> out);
}
