/*
 * __process has WorkCircleClient.__unpackGetOrgInterestTypeInfos fill a newly created WQTypeInfo
 * list from the node, then calls process with the int result and that list, so each response gets
 * its own list.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.workcirclestruct.WQTypeInfo;

import java.util.ArrayList;

public abstract class GetOrgInterestTypeInfosCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __responseNode) {
        ArrayList<WQTypeInfo> infos = new ArrayList<WQTypeInfo>();
        int __result = WorkCircleClient.__unpackGetOrgInterestTypeInfos(__responseNode, infos);
        /** 异步返回时需要做的处理 */
        process(__result, infos);
    }
    
    protected abstract void process(int resCode, ArrayList<WQTypeInfo> infos);
}
