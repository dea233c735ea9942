/*
 * Adapts a response node to a typed callback: __process builds an empty sorted map and an empty
 * list, has WorkBenchClient unpack the node into them, then passes the int result and both
 * containers to the subclass's process.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class GetWorkBenchListByTypeCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __responseNode) {
        TreeMap<Long, ArrayList<WorkBenchDetail>> workbenchs = new TreeMap<Long, ArrayList<WorkBenchDetail>>();
        java.util.ArrayList<WorkBenchDetail> titleList = new java.util.ArrayList<WorkBenchDetail>();
        // The containers are read only after this returns, and they reach process whatever code
        // comes back.
        int __result = WorkBenchClient.__unpackGetWorkBenchListByType(__responseNode, workbenchs, titleList);
        /** 异步返回时需要做的处理 */
        process(__result, workbenchs, titleList);
    }
    
    protected abstract void process(int resCode, TreeMap<Long, ArrayList<WorkBenchDetail>> workbenchs, java.util.ArrayList<WorkBenchDetail> titleList);
}
