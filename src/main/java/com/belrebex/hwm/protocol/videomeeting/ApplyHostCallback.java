/*
 * Handles the response to applying for host. A new MutableString receives the message from
 * VideoMeetingClient's unpacker, and process gets the unpacker's return code with that message.
 */
package com.belrebex.hwm.protocol.videomeeting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

abstract public class ApplyHostCallback implements AaceCallback {
    public void __process(ResponseNode msg) {
        MutableString message = new MutableString();
        process(VideoMeetingClient.__unpackApplyHost(msg, message), message.get());
    }
    protected abstract void process(int retcode, String message);
}
