/*
 * Async callback for getAllEvent: __process decodes the response into a fresh list through
 * TaskClient.__unpackGetAllEvent, then passes the return code and that list to the subclass's
 * process, whatever retcode holds.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import java.util.ArrayList;

/**
 * getAllEvent异步回调：解包响应后交给process
 */
public abstract class GetAllEventCallback implements AaceCallback {
    public void __process(ResponseNode rsp) {
        java.util.ArrayList<EventIntro> events = new java.util.ArrayList<EventIntro>();
        int retcode = TaskClient.__unpackGetAllEvent(rsp, events);
        process(retcode, events);
    }

    protected abstract void process(int retcode, java.util.ArrayList<EventIntro> events);
}
