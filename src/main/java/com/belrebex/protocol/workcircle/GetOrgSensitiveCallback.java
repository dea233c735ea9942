/*
 * __process lets WorkCircleClient unpack the node into a fresh list of String and hands the int
 * result and that list to the subclass's process.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetOrgSensitiveCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __responseNode) {
        ArrayList<String> sensitives = new ArrayList<String>();
        int __result = WorkCircleClient.__unpackGetOrgSensitive(__responseNode, sensitives);
        /** 异步返回时需要做的处理 */
        process(__result, sensitives);
    }
    
    protected abstract void process(int resCode, ArrayList<String> sensitives);
}
