/*
 * Handles the response to accepting a video meeting. __process gives the ResponseNode and an empty
 * MutableString to VideoMeetingClient's unpacker, then calls process with the returned code and
 * the string's value.
 */
package com.belrebex.hwm.protocol.videomeeting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

abstract public class AcceptVideoMeetingCallback implements AaceCallback {
    public void __process(ResponseNode msg) {
        MutableString message = new MutableString();
        process(VideoMeetingClient.__unpackAcceptVideoMeeting(msg, message), message.get());
    }
    protected abstract void process(int retcode, String message);
}
