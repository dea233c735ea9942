/*
 * Converts the response to the access-number invite request into a single long value and a status
 * code. A mutable holder collects the value from VideoMeetingClient, and process then receives it
 * as a plain long.
 */
package com.belrebex.hwm.protocol.videomeeting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class InviteUserByAccessNumberCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode resNode) {
        // The value lives in a mutable wrapper so the static unpacker can write it in place. It is
        // unwrapped after unpacking, so process never sees the wrapper.
        com.belrebex.base.component.aace.wrapper.MutableLong response_strVmid = new com.belrebex.base.component.aace.wrapper.MutableLong();
        com.belrebex.base.component.aace.wrapper.MutableString err = new com.belrebex.base.component.aace.wrapper.MutableString();
        int ret = VideoMeetingClient.__unpackInviteUserByAccessNumber(resNode, response_strVmid, err);
        // get() is called after the unpacker returns, so it reads the value the unpacker wrote, or
        // the wrapper's default if nothing was written.
        this.process(ret, response_strVmid.get(), err.get());
    }

    protected abstract void process(int ret, long response_strVmid, String err);

}
