/*
 * Converts the response to the meeting-info request into a meeting-info object and a status code.
 * __process fills new holders through VideoMeetingClient, then hands them to the subclass's
 * process.
 */
package com.belrebex.hwm.protocol.videomeeting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetXiaoYuMeetingInfoCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode resNode) {
        // A new info object is created per response and filled in place. It reaches process even
        // if the unpacker leaves it untouched.
        com.belrebex.hwm.protocol.videomeetingstruct.XiaoYuMeetingInfo response_strInfo = new com.belrebex.hwm.protocol.videomeetingstruct.XiaoYuMeetingInfo();
        com.belrebex.base.component.aace.wrapper.MutableString err = new com.belrebex.base.component.aace.wrapper.MutableString();
        int ret = VideoMeetingClient.__unpackGetXiaoYuMeetingInfo(resNode, response_strInfo, err);
        // All three values come from this one unpack call. ret is not inspected here, so the
        // subclass must check it before trusting response_strInfo.
        this.process(ret, response_strInfo, err.get());
    }

    protected abstract void process(int ret, com.belrebex.hwm.protocol.videomeetingstruct.XiaoYuMeetingInfo response_strInfo, String err);

}
