/*
 * Handles the response to adding a video meeting. __process lets VideoMeetingClient unpack a
 * return code plus a meeting id and message into new holders, then forwards all three to process.
 */
package com.belrebex.hwm.protocol.videomeeting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

abstract public class AddVideoMeetingCallback implements AaceCallback {
    public void __process(ResponseNode msg) {
        MutableLong videoMeetingId = new MutableLong();
        MutableString message = new MutableString();
        process(VideoMeetingClient.__unpackAddVideoMeeting(msg, videoMeetingId, message),
                videoMeetingId.get(), message.get());
    }
    protected abstract void process(int retcode, long videoMeetingId, String message);
}
