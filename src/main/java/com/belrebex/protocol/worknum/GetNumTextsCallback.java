/*
 * Collects Integer-keyed WorkNumText entries through WorkNumClient.__unpackGetNumTexts into a
 * TreeMap, so process gets them in ascending key order along with the returned int.
 */
package com.belrebex.protocol.worknum;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public abstract class GetNumTextsCallback implements AaceCallback {
    public GetNumTextsCallback() {
    }

    public void __process(ResponseNode r) {
        TreeMap<Integer, WorkNumText> result = new TreeMap<>();
        int res = WorkNumClient.__unpackGetNumTexts(r, result);
        this.process(res, result);
    }

    protected abstract void process(int res, TreeMap<Integer, WorkNumText> result);
}
