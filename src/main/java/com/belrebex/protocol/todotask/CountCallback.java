package com.belrebex.protocol.todotask;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.todotaskstruct.TodoEntryCounter;

public abstract class CountCallback implements AaceCallback {

    public void __process(ResponseNode responseNode){
        TodoEntryCounter counter = new TodoEntryCounter();
        // When the response retcode is nonzero, the counter stays as newly constructed.
        int __ret = TodoCenterProviderClient.__unpackCount(responseNode, counter);        
        process(__ret, counter);
    }
    protected abstract void process(int ret, TodoEntryCounter counter);
}
