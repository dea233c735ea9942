/*
 * Callback base that decodes an asynchronous response with
 * PublicServiceClient.__unpackGetMobileType into three fresh holders: one int and two strings. It
 * then calls process with the return code and the three values.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetMobileTypeCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __rsp) {
        MutableInteger response_type = new MutableInteger();
        MutableString response_province = new MutableString();
        MutableString response_city = new MutableString();
        int responseRetCode = PublicServiceClient.__unpackGetMobileType(__rsp, response_type, response_province, response_city);
        // The holders are unwrapped with get() here, so process receives plain values and never
        // the holder objects.
        process(responseRetCode, response_type.get(), response_province.get(), response_city.get());
    }

    protected abstract void process(int retcode, int type, String province, String city);
}
