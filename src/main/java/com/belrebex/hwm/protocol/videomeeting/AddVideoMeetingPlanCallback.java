/*
 * Handles the response to adding a video meeting plan. __process unpacks a return code, a plan id
 * and a message into fresh holders, then calls process with those values.
 */
package com.belrebex.hwm.protocol.videomeeting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

abstract public class AddVideoMeetingPlanCallback implements AaceCallback {
    public void __process(ResponseNode msg) {
        MutableLong videoMeetingPlanId = new MutableLong();
        MutableString message = new MutableString();
        process(VideoMeetingClient.__unpackAddVideoMeetingPlan(msg, videoMeetingPlanId, message),
                videoMeetingPlanId.get(), message.get());
    }
    protected abstract void process(int retcode, long videoMeetingPlanId, String message);
}
