/*
 * __process gives WorkCircleClient two empty lists, one of WorkCircleNewMessage and one of
 * WorkCircleContent, to fill from the node, then passes the int result and both lists to process.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.workcirclestruct.WorkCircleContent;
import com.belrebex.protocol.workcirclestruct.WorkCircleNewMessage;

import java.util.ArrayList;

public abstract class GetOrgUserNewMsgCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __responseNode) {
        ArrayList<WorkCircleNewMessage> messages = new ArrayList<WorkCircleNewMessage>();
        ArrayList<WorkCircleContent> contents = new ArrayList<WorkCircleContent>();
        // messages precedes contents in both calls, and process gets each list exactly as the
        // unpacker left it.
        int __result = WorkCircleClient.__unpackGetOrgUserNewMsg(__responseNode, messages, contents);
        /** 异步返回时需要做的处理 */
        process(__result, messages, contents);
    }
    
    protected abstract void process(int resCode, ArrayList<WorkCircleNewMessage> messages, ArrayList<WorkCircleContent> contents);
}
