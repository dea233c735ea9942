/*
 * Unpacks the response through TaskClient into a MutableLong holder, then passes the int result
 * and the schedule id read from that holder to process.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class CreateScheduleCallback implements AaceCallback
{
    public void __process(ResponseNode _os_)
    {
        MutableLong scheduleId = new MutableLong();
        int ret = TaskClient.__unpackCreateSchedule(_os_, scheduleId);
        process(ret, scheduleId.get());
    }

    protected abstract void process(int __result, long scheduleId);
}
