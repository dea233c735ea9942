/*
 * Handles the response to attending a video meeting. __process unpacks a return code, a
 * VideoMeetingRealDetail and a message, then passes them to the subclass's process.
 */
package com.belrebex.hwm.protocol.videomeeting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.hwm.protocol.videomeetingstruct.VideoMeetingRealDetail;

abstract public class AttendVideoMeetingCallback implements AaceCallback {
    public void __process(ResponseNode msg) {
        // A new detail object is made for each response, and the same instance the unpacker
        // received is handed to process, not a copy.
        VideoMeetingRealDetail videoMeetingRealDetail = new VideoMeetingRealDetail();
        MutableString message = new MutableString();
        process(VideoMeetingClient.__unpackAttendVideoMeeting(msg, videoMeetingRealDetail, message),
                videoMeetingRealDetail, message.get());
    }
    protected abstract void process(int retcode, VideoMeetingRealDetail videoMeetingRealDetail, String message);
}
