/*
 * Unpacks the response through TaskClient into a MutableLong holder, then passes the int result
 * and the event id read from that holder to process.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class CreateImportantEventCallback implements AaceCallback
{
    public void __process(ResponseNode _os_)
    {
        MutableLong eventId = new MutableLong();
        int ret = TaskClient.__unpackCreateImportantEvent(_os_, eventId);
        process(ret, eventId.get());
    }

    protected abstract void process(int __result, long eventId);
}
