package com.belrebex.protocol.todotask;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.todotaskstruct.TodoEntryCounter;

public abstract class BusinessTypeGroupCountCallback implements AaceCallback {

    public void __process(ResponseNode responseNode){
        java.util.ArrayList<TodoEntryCounter> list = new java.util.ArrayList<TodoEntryCounter>();
        // On a decode failure the list keeps whatever entries were read before it.
        int __ret = TodoCenterProviderClient.__unpackBusinessTypeGroupCount(responseNode, list);        
        process(__ret, list);
    }
    protected abstract void process(int ret, java.util.ArrayList<TodoEntryCounter> list);
}
