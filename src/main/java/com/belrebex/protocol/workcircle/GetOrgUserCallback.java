/*
 * __process gives WorkCircleClient.__unpackGetOrgUser a MutableBoolean and an empty list of
 * WorkCircleInfo, then passes the int result, the hasnext flag and the list to process.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.protocol.workcirclestruct.WorkCircleInfo;

import java.util.ArrayList;

public abstract class GetOrgUserCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __responseNode) {
        MutableBoolean hasnext = new MutableBoolean();
        ArrayList<WorkCircleInfo> infos = new ArrayList<WorkCircleInfo>();
        // hasnext is read after this call; reading it earlier would miss any value the unpacker
        // stored.
        int __result = WorkCircleClient.__unpackGetOrgUser(__responseNode, hasnext, infos);
        /** 异步返回时需要做的处理 */
        process(__result, hasnext.get(), infos);
    }
    
    protected abstract void process(int resCode, boolean hasnext, ArrayList<WorkCircleInfo> infos);
}
