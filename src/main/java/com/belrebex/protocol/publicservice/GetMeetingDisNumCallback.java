/*
 * Callback base that decodes an asynchronous response with
 * PublicServiceClient.__unpackGetMeetingDisNum into a fresh string holder. It then calls process
 * with the return code and the string taken out of the holder.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetMeetingDisNumCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __rsp) {
        MutableString responseDisNum = new MutableString();
        int responseRetCode = PublicServiceClient.__unpackGetMeetingDisNum(__rsp, responseDisNum);
        process(responseRetCode, responseDisNum.get());
    }

    protected abstract void process(int retcode, String disNum);
}
