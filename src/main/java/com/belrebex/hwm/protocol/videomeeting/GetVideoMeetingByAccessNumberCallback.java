/*
 * Converts the response to the access-number meeting lookup into a user share info object plus a
 * status. __process fills fresh holders through VideoMeetingClient, then passes them to the
 * subclass's process.
 */
package com.belrebex.hwm.protocol.videomeeting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetVideoMeetingByAccessNumberCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode resNode) {
        // A new object is built for each response for the unpacker to populate. If unpacking sets
        // nothing, process still receives this object exactly as constructed.
        com.belrebex.hwm.protocol.videomeetingstruct.VideoMeetingUserShareInfo response_strInfo = new com.belrebex.hwm.protocol.videomeetingstruct.VideoMeetingUserShareInfo();
        com.belrebex.base.component.aace.wrapper.MutableString err = new com.belrebex.base.component.aace.wrapper.MutableString();
        int ret = VideoMeetingClient.__unpackGetVideoMeetingByAccessNumber(resNode, response_strInfo, err);
        // err.get() runs only after the unpacker returns, so it reads whatever text the unpacker
        // stored. ret is forwarded without any check here.
        this.process(ret, response_strInfo, err.get());
    }

    protected abstract void process(int ret, com.belrebex.hwm.protocol.videomeetingstruct.VideoMeetingUserShareInfo response_strInfo, String err);

}
