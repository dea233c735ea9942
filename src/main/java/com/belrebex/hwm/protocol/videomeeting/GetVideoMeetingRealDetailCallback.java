/*
 * Converts the response to the real-detail request into a meeting real-detail object and a status
 * code. Parsing happens in VideoMeetingClient, and the subclass receives the values through
 * process.
 */
package com.belrebex.hwm.protocol.videomeeting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetVideoMeetingRealDetailCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode resNode) {
        // A new object is created for each response for the unpacker to populate in place. Because
        // it is never reused, a subclass may keep the reference after process returns.
        com.belrebex.hwm.protocol.videomeetingstruct.VideoMeetingRealDetail response_strInfo = new com.belrebex.hwm.protocol.videomeetingstruct.VideoMeetingRealDetail();
        com.belrebex.base.component.aace.wrapper.MutableString err = new com.belrebex.base.component.aace.wrapper.MutableString();
        int ret = VideoMeetingClient.__unpackGetVideoMeetingRealDetail(resNode, response_strInfo, err);
        // err is read only once the unpacker has finished. ret goes to process unchecked, so the
        // subclass decides how to treat a failed unpack.
        this.process(ret, response_strInfo, err.get());
    }

    protected abstract void process(int ret, com.belrebex.hwm.protocol.videomeetingstruct.VideoMeetingRealDetail response_strInfo, String err);

}
