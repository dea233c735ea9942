/*
 * Handles the response to fetching VC account info. __process unpacks a return code, a
 * VCAccountInfo and a message, then forwards them to process.
 */
package com.belrebex.hwm.protocol.videomeeting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.hwm.protocol.videomeetingstruct.VCAccountInfo;

abstract public class GetVCAccountInfoCallback implements AaceCallback {
    public void __process(ResponseNode msg) {
        // One new account object is made for each response and passed unchanged from the unpacker
        // to process.
        VCAccountInfo vCAccountInfo = new VCAccountInfo();
        MutableString message = new MutableString();
        process(VideoMeetingClient.__unpackGetVCAccountInfo(msg, vCAccountInfo, message),
                vCAccountInfo, message.get());
    }
    protected abstract void process(int retcode, VCAccountInfo vCAccountInfo, String message);
}
