/*
 * Receives a getRelationOrg response. __process lets ContactsClient.__unpackGetRelationOrg fill a
 * new OrgVo, then calls process with the return code and that OrgVo.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * getRelationOrg异步回调：解包响应后交给process
 */
public abstract class GetRelationOrgCallback implements AaceCallback {
    public void __process(ResponseNode rsp) {
        OrgVo out = new OrgVo();
        int retcode = ContactsClient.__unpackGetRelationOrg(rsp, out);
        process(retcode, out);
    }

    protected abstract void process(int retcode, OrgVo out);
}
