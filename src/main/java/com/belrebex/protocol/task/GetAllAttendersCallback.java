/*
 * Async callback for getAllAttenders: __process decodes the response into a fresh list through
 * TaskClient.__unpackGetAllAttenders, then hands the return code and that list to the subclass's
 * process, whatever retcode holds.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import java.util.ArrayList;

/**
 * getAllAttenders异步回调：解包响应后交给process
 */
public abstract class GetAllAttendersCallback implements AaceCallback {
    public void __process(ResponseNode rsp) {
        java.util.ArrayList<EventAttVo> attenders = new java.util.ArrayList<EventAttVo>();
        int retcode = TaskClient.__unpackGetAllAttenders(rsp, attenders);
        process(retcode, attenders);
    }

    protected abstract void process(int retcode, java.util.ArrayList<EventAttVo> attenders);
}
