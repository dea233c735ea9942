/*
 * Gives WorkNumClient.__unpackProcessBacklog a MutableString slot, created with "", to write into,
 * then unwraps it with get() so process receives a plain String beside the returned int.
 */
package com.belrebex.protocol.worknum;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class ProcessBacklogCallback implements AaceCallback {
    public ProcessBacklogCallback() {
    }

    public void __process(ResponseNode r) {
        MutableString result = new MutableString("");
        int res = WorkNumClient.__unpackProcessBacklog(r, result);
        this.process(res, result.get());
    }

    protected abstract void process(int res, String result);
}
