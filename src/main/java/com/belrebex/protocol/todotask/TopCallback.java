package com.belrebex.protocol.todotask;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.todotaskstruct.AceTodoTaskDto;

public abstract class TopCallback implements AaceCallback {

    /**
     * The list is new for each response, so process may keep it; it can hold only part of the
     * tasks if decoding failed midway.
     */
    public void __process(ResponseNode responseNode){
        java.util.ArrayList<AceTodoTaskDto> list = new java.util.ArrayList<AceTodoTaskDto>();
        int __ret = TodoCenterProviderClient.__unpackTop(responseNode, list);        
        process(__ret, list);
    }
    protected abstract void process(int ret, java.util.ArrayList<AceTodoTaskDto> _return);
}
