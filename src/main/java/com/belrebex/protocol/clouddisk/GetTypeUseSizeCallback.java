/*
 * Unpacks a response node into an int result and a byte-keyed map of long sizes, then hands both
 * to the subclass's process method.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public abstract class GetTypeUseSizeCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode responseNode) {
        // A TreeMap keeps keys in signed byte order, so process iterates them sorted, for example
        // key -1 before 0 before 5, whatever order the unpack inserted them.
        TreeMap<java.lang.Byte,java.lang.Long> typeUseSize = new TreeMap<java.lang.Byte,java.lang.Long>();
        int _return = CloudDiskClient.__unpackGetTypeUseSize(responseNode ,typeUseSize);
        process(_return, typeUseSize);
    }

    protected abstract void process(int _return, TreeMap<java.lang.Byte,java.lang.Long> typeUseSize);
}
