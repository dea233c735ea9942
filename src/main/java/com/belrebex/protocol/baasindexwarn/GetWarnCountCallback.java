/*
 * Adapter that decodes a getWarnCount reply with the client's shared unpacker and passes the code
 * and a fresh MutableInteger to the subclass's process. process runs even when decoding fails, so
 * implementations must check the code before using the count.
 */
package com.belrebex.protocol.baasindexwarn;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * aace callback。
 */
public abstract class GetWarnCountCallback implements AaceCallback
{

    protected abstract void process(int result, MutableInteger obj);


    public void __process(ResponseNode node){
        MutableInteger obj = new MutableInteger();
        int result = BaasIndexWarnServiceClient.__unpackGetWarnCount(node, obj);
        process(result, obj);
        
    }


};
