/*
 * Handles the response to adding an immediate video meeting. It uses the same pattern as
 * AddVideoMeetingCallback but with its own unpacker, so process receives the return code, a
 * meeting id and a message.
 */
package com.belrebex.hwm.protocol.videomeeting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

abstract public class AddVideoMeetingImmediateCallback implements AaceCallback {
    public void __process(ResponseNode msg) {
        MutableLong videoMeetingId = new MutableLong();
        MutableString message = new MutableString();
        process(VideoMeetingClient.__unpackAddVideoMeetingImmediate(msg, videoMeetingId, message),
                videoMeetingId.get(), message.get());
    }
    protected abstract void process(int retcode, long videoMeetingId, String message);
}
