/*
 * Handles a reply with no output values: __process passes the node to
 * WorkCircleClient.__unpackAddOrgSensitive and hands only the returned int code to the subclass's
 * process.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class AddOrgSensitiveCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __responseNode) {
        int __result = WorkCircleClient.__unpackAddOrgSensitive(__responseNode);
        /** 异步返回时需要做的处理 */
        process(__result);
    }
    
    protected abstract void process(int resCode);
}
