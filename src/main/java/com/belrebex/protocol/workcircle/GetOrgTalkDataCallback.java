/*
 * __process creates one WorkCircleInfo, lets WorkCircleClient unpack the node into it, and passes
 * the int result and that same object to process, which therefore never receives a null info.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.workcirclestruct.WorkCircleInfo;

public abstract class GetOrgTalkDataCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __responseNode) {
        WorkCircleInfo info = new WorkCircleInfo();
        int __result = WorkCircleClient.__unpackGetOrgTalkData(__responseNode, info);
        /** 异步返回时需要做的处理 */
        process(__result, info);
    }
    
    protected abstract void process(int resCode, WorkCircleInfo info);
}
