/*
 * Turns a raw response for the connected-org-lines call into a typed callback. __process creates
 * empty holders, lets BaasContactClient.__unpackGetConnectOrgLines fill them and return a result
 * code, then passes the code, remain flag, lines and cursor to the subclass's process.
 */
package com.belrebex.protocol.baascontact;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;

public abstract class GetConnectOrgLinesCallback implements AaceCallback {

    public void __process(ResponseNode __node__) {
        MutableBoolean has_remain_ = new MutableBoolean();
        ArrayList<BaasOrgLineRspDto> lines_ = new ArrayList<BaasOrgLineRspDto>();
        MutableString cursor_ = new MutableString();
        int __r__ = BaasContactClient.__unpackGetConnectOrgLines(__node__, has_remain_, lines_, cursor_);
        process(__r__, has_remain_.get(), lines_, cursor_.get());
    }

    protected abstract void process(int result, boolean hasRemain, ArrayList<BaasOrgLineRspDto> lines, String cursor);
}
