/*
 * Turns a ResponseNode into a process(ret, msg) call for subclasses, decoding it through
 * BAASLoginClient.__unpackChangePwd.
 */
package com.belrebex.protocol.baaslogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class ChangePwdCallback implements AaceCallback {
    protected abstract void process(int ret, String msg);

    public void __process(ResponseNode __resp) {
        MutableString msg = new MutableString();
        // The unpack call runs first and fills msg, so msg.get() sees the filled value.
        process(BAASLoginClient.__unpackChangePwd(__resp, msg), msg.get());
    }
}
