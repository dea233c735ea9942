/*
 * Turns a department-head recommendation response into typed values: __process unpacks the return
 * code and an admin flag, then passes both to the subclass's process.
 */
package com.belrebex.protocol.orgadminapplycenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

public abstract class RecommondDepartHeadCallback implements AaceCallback {
    public void __process(ResponseNode response) {
        MutableBoolean isAdmin_ = new MutableBoolean();
        // Java evaluates arguments left to right, so isAdmin_ is read only after the unpack call
        // has filled it.
        process(OrgAdminApplyCenterClient.__unpackRecommondDepartHead(response, isAdmin_), isAdmin_.get());
    }
    protected abstract void process(int returnCode, boolean isAdmin);
}
