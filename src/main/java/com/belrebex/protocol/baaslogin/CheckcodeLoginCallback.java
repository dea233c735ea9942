/*
 * Turns a ResponseNode into one process call for subclasses, decoding it through
 * BAASLoginClient.__unpackCheckcodeLogin into a return code and five strings.
 */
package com.belrebex.protocol.baaslogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class CheckcodeLoginCallback implements AaceCallback {
    protected abstract void process(int ret, String loginToken, String businessToken, String mobile, String msg,
            String extraData);

    public void __process(ResponseNode __resp) {
        MutableString loginToken = new MutableString();
        MutableString businessToken = new MutableString();
        MutableString mobile = new MutableString();
        MutableString msg = new MutableString();
        MutableString extraData = new MutableString();
        // Arguments are evaluated left to right, so the unpack call fills all five holders before
        // any get() reads them; the returned int becomes ret.
        process(BAASLoginClient.__unpackCheckcodeLogin(__resp, loginToken, businessToken, mobile, msg, extraData),
                loginToken.get(), businessToken.get(), mobile.get(), msg.get(), extraData.get());
    }
}
