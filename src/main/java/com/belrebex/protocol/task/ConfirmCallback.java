/*
 * Decodes the response with TaskClient.__unpackConfirm and passes the resulting int result to the
 * subclass's process implementation.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class ConfirmCallback implements AaceCallback
{
    public void __process(ResponseNode _os_)
    {
        int ret = TaskClient.__unpackConfirm(_os_);
        process(ret);
    }

    protected abstract void process(int __result);
}
