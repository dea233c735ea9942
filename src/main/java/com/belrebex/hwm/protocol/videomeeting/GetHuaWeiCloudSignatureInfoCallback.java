/*
 * Handles the response to fetching cloud signature info. __process unpacks a return code, a
 * HuaWeiCloudSignatureInfo and a message, then forwards them to the subclass's process.
 */
package com.belrebex.hwm.protocol.videomeeting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.hwm.protocol.videomeetingstruct.HuaWeiCloudSignatureInfo;

abstract public class GetHuaWeiCloudSignatureInfoCallback implements AaceCallback {
    public void __process(ResponseNode msg) {
        // A new info object is made for each response, and process receives the same instance that
        // the unpacker was given.
        HuaWeiCloudSignatureInfo cloudSignatureInfo = new HuaWeiCloudSignatureInfo();
        MutableString message = new MutableString();
        process(VideoMeetingClient.__unpackGetHuaWeiCloudSignatureInfo(msg, cloudSignatureInfo, message),
                cloudSignatureInfo, message.get());
    }
    protected abstract void process(int retcode, HuaWeiCloudSignatureInfo cloudSignatureInfo, String message);
}
