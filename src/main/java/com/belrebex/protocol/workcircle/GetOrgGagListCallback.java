/*
 * __process lets WorkCircleClient unpack the node into a fresh list of WQGagUserInfo and passes
 * the int result with that list to the subclass's process; the list is created anew on every call.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.workcirclestruct.WQGagUserInfo;

import java.util.ArrayList;

public abstract class GetOrgGagListCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __responseNode) {
        ArrayList<WQGagUserInfo> gagUsers = new ArrayList<WQGagUserInfo>();
        int __result = WorkCircleClient.__unpackGetOrgGagList(__responseNode, gagUsers);
        /** 异步返回时需要做的处理 */
        process(__result, gagUsers);
    }
    
    protected abstract void process(int resCode, ArrayList<WQGagUserInfo> gagUsers);
}
