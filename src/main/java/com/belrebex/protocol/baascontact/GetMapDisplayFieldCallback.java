/*
 * Turns a raw response for the display-field call into a typed callback: __process creates an
 * empty TreeMap, lets BaasContactClient.__unpackGetMapDisplayField fill it and return a result
 * code, then passes both to the subclass's process.
 */
package com.belrebex.protocol.baascontact;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public abstract class GetMapDisplayFieldCallback implements AaceCallback {

    public void __process(ResponseNode __node__) {
        TreeMap<String, String> fieldMap_ = new TreeMap<String, String>();
        int __r__ = BaasContactClient.__unpackGetMapDisplayField(__node__, fieldMap_);
        process(__r__, fieldMap_);
    }

    protected abstract void process(int result, TreeMap<String, String> fieldMap);
}
