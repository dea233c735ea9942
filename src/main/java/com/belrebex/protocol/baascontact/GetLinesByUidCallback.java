/*
 * Turns a raw response for the lines-by-uid call into a typed callback: __process creates an empty
 * list, lets BaasContactClient.__unpackGetLinesByUid fill it and return a result code, then passes
 * both to the subclass's process.
 */
package com.belrebex.protocol.baascontact;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetLinesByUidCallback implements AaceCallback {

    public void __process(ResponseNode __node__) {
        ArrayList<BaasOrgLineRspDto> lines_ = new ArrayList<BaasOrgLineRspDto>();
        int __r__ = BaasContactClient.__unpackGetLinesByUid(__node__, lines_);
        process(__r__, lines_);
    }

    protected abstract void process(int result, ArrayList<BaasOrgLineRspDto> lines);
}
