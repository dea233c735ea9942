/*
 * Adapter for async getPermission replies. It decodes into a new MutableBoolean and passes the
 * code and obj.get() to process. On failure the bool is whatever the wrapper held without a set,
 * so check the code before trusting it.
 */
package com.belrebex.protocol.baaslabel;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

/**
 * aace callback。
 */
public abstract class GetPermissionCallback implements AaceCallback
{

    protected abstract void process(int result, boolean obj);


    public void __process(ResponseNode node){
        MutableBoolean obj = new MutableBoolean();
        int result = BaasLabelClient.__unpackGetPermission(node, obj);
        process(result, obj.get());
        
    }


};
