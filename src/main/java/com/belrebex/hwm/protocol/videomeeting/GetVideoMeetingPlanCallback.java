/*
 * Converts the response to the single-plan request into a meeting plan object and a status code.
 * The parsing belongs to VideoMeetingClient, and the subclass gets the result through process.
 */
package com.belrebex.hwm.protocol.videomeeting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.hwm.protocol.videomeetingstruct.VideoMeetingPlan;

public abstract class GetVideoMeetingPlanCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode resNode) {
        // A new plan object is created per response and filled in place by the unpacker. No state
        // is shared between calls.
        VideoMeetingPlan response_strPlan = new VideoMeetingPlan();
        com.belrebex.base.component.aace.wrapper.MutableString err = new com.belrebex.base.component.aace.wrapper.MutableString();
        int ret = VideoMeetingClient.__unpackGetVideoMeetingPlan(resNode, response_strPlan, err);
        // ret is passed on unexamined, so process receives the plan whether or not unpacking
        // succeeded.
        this.process(ret, response_strPlan, err.get());
    }

    protected abstract void process(int ret, VideoMeetingPlan response_strPlan, String err);

}
