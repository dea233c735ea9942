/*
 * __process unpacks the node through WorkCircleClient into a MutableBoolean holder and passes the
 * int result and the unwrapped boolean to the subclass's process; the holder is read only after
 * unpacking.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

public abstract class CheckOrgUserGagCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __responseNode) {
        MutableBoolean isGag = new MutableBoolean();
        int __result = WorkCircleClient.__unpackCheckOrgUserGag(__responseNode, isGag);
        /** 异步返回时需要做的处理 */
        process(__result, isGag.get());
    }
    
    protected abstract void process(int resCode, boolean isGag);
}
