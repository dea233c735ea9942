/*
 * Turns a response node into a call to process: __process has VideoMeetingClient decode the node
 * into an int and a MutableString, then passes both on.
 */
package com.belrebex.hwm.protocol.videomeeting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class UnlockVideoMeetingCallback implements AaceCallback
{
    public void __process(ResponseNode res)
    {
        MutableString mstr11 = new MutableString();
        int ret = VideoMeetingClient.__unpackUnlockVideoMeeting(res, mstr11);
        process(ret, mstr11.get());
    }

    /**
     * Subclasses implement this; each __process call invokes it once with the decoded int and the
     * string.
     */
    abstract protected void process(int _res, String mstr);

}
