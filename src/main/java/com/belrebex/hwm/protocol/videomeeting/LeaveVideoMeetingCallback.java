/*
 * Converts the response to the leave-meeting request into a status code and error text. __process
 * unpacks through VideoMeetingClient and forwards both values to process.
 */
package com.belrebex.hwm.protocol.videomeeting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class LeaveVideoMeetingCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode resNode) {
        com.belrebex.base.component.aace.wrapper.MutableString err = new com.belrebex.base.component.aace.wrapper.MutableString();
        int ret = VideoMeetingClient.__unpackLeaveVideoMeeting(resNode, err);
        // err is read after unpacking so that it reflects what the unpacker wrote. No check on ret
        // happens before process is called.
        this.process(ret, err.get());
    }

    protected abstract void process(int ret, String err);

}
