/*
 * Converts the response to the single-meeting request into a meeting detail object and a status
 * code. __process delegates the parsing to VideoMeetingClient and then calls the subclass's
 * process.
 */
package com.belrebex.hwm.protocol.videomeeting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.hwm.protocol.videomeetingstruct.VideoMeetingDetail;

public abstract class GetVideoMeetingCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode resNode) {
        // A new detail object is filled in place for each response. It is handed on even when ret
        // reports that unpacking did not fill it.
        VideoMeetingDetail response_strDetail = new VideoMeetingDetail();
        com.belrebex.base.component.aace.wrapper.MutableString err = new com.belrebex.base.component.aace.wrapper.MutableString();
        int ret = VideoMeetingClient.__unpackGetVideoMeeting(resNode, response_strDetail, err);
        // The order matters: unpack, then read err, then call process. Reading err earlier would
        // miss the text the unpacker writes.
        this.process(ret, response_strDetail, err.get());
    }

    protected abstract void process(int ret, VideoMeetingDetail response_strDetail, String err);

}
