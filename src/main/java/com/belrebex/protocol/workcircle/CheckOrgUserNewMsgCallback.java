/*
 * __process gives WorkCircleClient a MutableInteger and a new WorkCircleNewMessage to fill from
 * the node, then passes the int result, the held int and the message object to process.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.protocol.workcirclestruct.WorkCircleNewMessage;

public abstract class CheckOrgUserNewMsgCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __responseNode) {
        MutableInteger has = new MutableInteger();
        WorkCircleNewMessage message = new WorkCircleNewMessage();
        // has is handed on as a plain int, not a boolean, so process gets whatever number was
        // unpacked.
        int __result = WorkCircleClient.__unpackCheckOrgUserNewMsg(__responseNode, has, message);
        /** 异步返回时需要做的处理 */
        process(__result, has.get(), message);
    }
    
    protected abstract void process(int resCode, int has, WorkCircleNewMessage message);
}
