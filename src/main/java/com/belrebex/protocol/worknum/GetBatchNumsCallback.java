/*
 * Hands the subclass a Long-to-Integer map filled by WorkNumClient.__unpackGetBatchNums, together
 * with its returned int; the TreeMap gives process the keys in ascending order.
 */
package com.belrebex.protocol.worknum;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public abstract class GetBatchNumsCallback implements AaceCallback {
    public GetBatchNumsCallback() {
    }

    public void __process(ResponseNode r) {
        TreeMap<Long, Integer> result = new TreeMap<>();
        int res = WorkNumClient.__unpackGetBatchNums(r, result);
        this.process(res, result);
    }

    protected abstract void process(int res, TreeMap<Long, Integer> result);
}
