/*
 * Gives WorkNumClient.__unpackGetNum a MutableInteger slot to write into, then unwraps it with
 * get() so process receives a plain int beside the returned code.
 */
package com.belrebex.protocol.worknum;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

public abstract class GetNumCallback implements AaceCallback {
    public GetNumCallback() {
    }

    public void __process(ResponseNode r) {
        MutableInteger result = new MutableInteger();
        int res = WorkNumClient.__unpackGetNum(r, result);
        this.process(res, result.get());
    }

    protected abstract void process(int res, int result);
}
