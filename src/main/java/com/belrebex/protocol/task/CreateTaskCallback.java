/*
 * Unpacks the response through TaskSrvClient into a MutableLong holder, then passes the int result
 * and the task id read from that holder to process.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class CreateTaskCallback implements AaceCallback
{
    public void __process(ResponseNode _os_)
    {
        MutableLong taskId = new MutableLong();
        int ret = TaskSrvClient.__unpackCreateTask(_os_, taskId);
        process(ret, taskId.get());
    }

    protected abstract void process(int __result, long taskId);
}
