/*
 * __process lets WorkCircleClient unpack the node into a fresh list of WorkCircleContent and hands
 * the int result and that list to process, so each response gets its own list.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.workcirclestruct.WorkCircleContent;

import java.util.ArrayList;

public abstract class GetOrgUserLastPicsCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __responseNode) {
        ArrayList<WorkCircleContent> list = new ArrayList<WorkCircleContent>();
        int __result = WorkCircleClient.__unpackGetOrgUserLastPics(__responseNode, list);
        /** 异步返回时需要做的处理 */
        process(__result, list);
    }
    
    protected abstract void process(int resCode, ArrayList<WorkCircleContent> list);
}
