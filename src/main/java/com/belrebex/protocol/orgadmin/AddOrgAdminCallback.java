/*
 * Bridges an asynchronous add-admin response to subclasses, passing the raw response through
 * OrgAdminClient.__unpackAddOrgAdmin and giving the int to process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class AddOrgAdminCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode rsp) {
        this.process(OrgAdminClient.__unpackAddOrgAdmin(rsp));
    }
    protected abstract void process(int ret);
}
