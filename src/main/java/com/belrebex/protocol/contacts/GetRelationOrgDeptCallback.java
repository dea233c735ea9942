/*
 * Handles a getRelationOrgDept response. __process starts an empty DepartmentVo list and has
 * ContactsClient.__unpackGetRelationOrgDept fill it. It then calls process with the return code
 * and the list, whatever the code is.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import java.util.ArrayList;

/**
 * getRelationOrgDept异步回调：解包响应后交给process
 */
public abstract class GetRelationOrgDeptCallback implements AaceCallback {
    public void __process(ResponseNode rsp) {
        ArrayList<DepartmentVo> out = new ArrayList<DepartmentVo>();
        int retcode = ContactsClient.__unpackGetRelationOrgDept(rsp, out);
        process(retcode, out);
    }

    protected abstract void process(int retcode, ArrayList<DepartmentVo> out);
}
