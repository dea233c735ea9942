/*
 * Converts the response to the plan-list request into a list of meeting plans and a status code.
 * __process fills a fresh list through VideoMeetingClient, then calls the subclass's process once.
 */
package com.belrebex.hwm.protocol.videomeeting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.hwm.protocol.videomeetingstruct.VideoMeetingPlan;

import java.util.ArrayList;

public abstract class GetVideoMeetingPlanListCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode resNode) {
        // The list starts empty on every response and is filled in place by the unpacker. If the
        // reply carries no plans, or unpacking stops early, process may receive it empty.
        ArrayList<VideoMeetingPlan> response_strPlans = new ArrayList<VideoMeetingPlan>();
        com.belrebex.base.component.aace.wrapper.MutableString err = new com.belrebex.base.component.aace.wrapper.MutableString();
        int ret = VideoMeetingClient.__unpackGetVideoMeetingPlanList(resNode, response_strPlans, err);
        // Nothing here branches on ret, so an empty list alone does not tell the subclass whether
        // the call failed.
        this.process(ret, response_strPlans, err.get());
    }

    protected abstract void process(int ret, ArrayList<VideoMeetingPlan> response_strPlans, String err);

}
