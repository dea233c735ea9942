/*
 * __process hands WorkCircleClient three MutableBoolean holders to fill from the node, then passes
 * the int result and the three flags to process.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

public abstract class CheckOrgUpdateCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __responseNode) {
        MutableBoolean hasComment = new MutableBoolean();
        MutableBoolean hasWorkCircle = new MutableBoolean();
        MutableBoolean isUpdate = new MutableBoolean();
        // The holders are passed and read in the same order (hasComment, hasWorkCircle, isUpdate),
        // so swapping arguments here would swap the flags process sees.
        int __result = WorkCircleClient.__unpackCheckOrgUpdate(__responseNode, hasComment, hasWorkCircle, isUpdate);
        /** 异步返回时需要做的处理 */
        process(__result, hasComment.get(), hasWorkCircle.get(), isUpdate.get());
    }
    
    protected abstract void process(int resCode, boolean hasComment, boolean hasWorkCircle, boolean isUpdate);
}
