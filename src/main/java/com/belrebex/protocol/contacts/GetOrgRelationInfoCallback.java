/*
 * Hands the response and a new RelationUser to ContactsClient.__unpackGetOrgRelationInfo, then
 * passes that object with the returned code to process.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * getOrgRelationInfo异步回调：解包响应后交给process
 */
public abstract class GetOrgRelationInfoCallback implements AaceCallback {
    public void __process(ResponseNode rsp) {
        RelationUser out = new RelationUser();
        int retcode = ContactsClient.__unpackGetOrgRelationInfo(rsp, out);
        // Called whatever retcode holds; check it first.
        process(retcode, out);
    }

    protected abstract void process(int retcode, RelationUser out);
}
