/*
 * Turns a raw reply into typed results: __process creates an empty QueryDetailResponse and
 * Response, has RedEnvelopesServiceClient.__unpackQueryDetail fill them and return a code, then
 * passes all three to the subclass's process.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class  QueryDetailCallback implements AaceCallback  {

     @Override
     public void __process(ResponseNode _jceStub) {
        QueryDetailResponse queryDetailRet = new  QueryDetailResponse();
        Response response = new Response();
        int r = RedEnvelopesServiceClient.__unpackQueryDetail(_jceStub, queryDetailRet, response);
        process(r, queryDetailRet, response);
    }
     protected abstract void process(int retCode, QueryDetailResponse queryDetailRet, Response response);
}
