/*
 * Handles the response to fetching a video group discussion. __process unpacks a return code, a
 * VideoGroupDiscussion and a message, then hands them to the subclass's process.
 */
package com.belrebex.hwm.protocol.videomeeting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.hwm.protocol.videomeetingstruct.VideoGroupDiscussion;

abstract public class GetVideoGroupDiscussionCallback implements AaceCallback {
    public void __process(ResponseNode msg) {
        // A new discussion object is made for each response, and process receives the same
        // instance the unpacker was given.
        VideoGroupDiscussion videoGroupDiscussion = new VideoGroupDiscussion();
        MutableString message = new MutableString();
        process(VideoMeetingClient.__unpackGetVideoGroupDiscussion(msg, videoGroupDiscussion, message),
                videoGroupDiscussion, message.get());
    }
    protected abstract void process(int retcode, VideoGroupDiscussion videoGroupDiscussion, String message);
}
