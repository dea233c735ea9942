/*
 * Adapter for async getAllUserByNodeCode replies. It decodes into a fresh list with the client's
 * shared unpacker and passes the code and the list to process. process runs even on failure, when
 * the list may be empty or partly filled.
 */
package com.belrebex.protocol.baaslabel;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

/**
 * aace callback。
 */
public abstract class GetAllUserByNodeCodeCallback implements AaceCallback
{

    protected abstract void process(int result, ArrayList<UserInfoDto> obj);


    public void __process(ResponseNode node){
        ArrayList<UserInfoDto> obj = new ArrayList<UserInfoDto>();
        int result = BaasLabelClient.__unpackGetAllUserByNodeCode(node, obj);
        process(result, obj);
        
    }


};
