/*
 * Collects a five-part update reply: __process prepares two mutable holders, two empty lists and a
 * new WorkCircleNewMessage, lets WorkCircleClient unpack the node into them, and passes the int
 * result, the unwrapped long and int, both lists and the message to process.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.protocol.workcirclestruct.WorkCircleInfo;
import com.belrebex.protocol.workcirclestruct.WorkCircleNewMessage;

import java.util.ArrayList;

public abstract class GetOrgUpdateCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __responseNode) {
        MutableLong newTime = new MutableLong();
        ArrayList<Long> commentTalkIds = new ArrayList<Long>();
        ArrayList<WorkCircleInfo> workCircleInfos = new ArrayList<WorkCircleInfo>();
        MutableInteger userHasNewMessage = new MutableInteger();
        WorkCircleNewMessage newMessage = new WorkCircleNewMessage();
        // Arguments go to the unpacker and to process in the same order, with the holders replaced
        // by their values once unpacking has finished.
        int __result = WorkCircleClient.__unpackGetOrgUpdate(__responseNode, newTime, commentTalkIds, workCircleInfos, userHasNewMessage, newMessage);
        /** 异步返回时需要做的处理 */
        process(__result, newTime.get(), commentTalkIds, workCircleInfos, userHasNewMessage.get(), newMessage);
    }
    
    protected abstract void process(int resCode, long newTime, ArrayList<Long> commentTalkIds, ArrayList<WorkCircleInfo> workCircleInfos, int userHasNewMessage, WorkCircleNewMessage newMessage);
}
