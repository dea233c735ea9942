/*
 * Callback base that decodes an asynchronous response with
 * PublicServiceClient.__unpackIsShangHaiMobile into a fresh boolean holder. It then calls process
 * with the return code and the unwrapped boolean.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

public abstract class IsShangHaiMobileCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __rsp) {
        MutableBoolean response_bShangHai = new MutableBoolean();
        int responseRetCode = PublicServiceClient.__unpackIsShangHaiMobile(__rsp, response_bShangHai);
        process(responseRetCode, response_bShangHai.get());
    }

    protected abstract void process(int retcode, boolean bShangHai);
}
