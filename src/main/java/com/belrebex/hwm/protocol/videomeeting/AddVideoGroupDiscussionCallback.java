/*
 * Handles the response to adding a video group discussion. __process unpacks a return code, a
 * discussion id and a message into fresh holders, then passes all three to the subclass's process.
 */
package com.belrebex.hwm.protocol.videomeeting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

abstract public class AddVideoGroupDiscussionCallback implements AaceCallback {
    public void __process(ResponseNode msg) {
        MutableLong videoGroupDiscussionId = new MutableLong();
        MutableString message = new MutableString();
        // The holders are read only after the unpack call returns, so process gets whatever values
        // the holders have at that point.
        process(VideoMeetingClient.__unpackAddVideoGroupDiscussion(msg, videoGroupDiscussionId, message),
                videoGroupDiscussionId.get(), message.get());
    }
    protected abstract void process(int retcode, long videoGroupDiscussionId, String message);
}
