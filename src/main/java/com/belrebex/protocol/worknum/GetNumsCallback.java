/*
 * Collects Integer-to-Integer entries through WorkNumClient.__unpackGetNums into a TreeMap, then
 * passes process the returned int and the map in ascending key order.
 */
package com.belrebex.protocol.worknum;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public abstract class GetNumsCallback implements AaceCallback {
    public GetNumsCallback() {
    }

    public void __process(ResponseNode r) {
        TreeMap<Integer, Integer> result = new TreeMap<>();
        int res = WorkNumClient.__unpackGetNums(r, result);
        this.process(res, result);
    }

    protected abstract void process(int res, TreeMap<Integer, Integer> result);
}
