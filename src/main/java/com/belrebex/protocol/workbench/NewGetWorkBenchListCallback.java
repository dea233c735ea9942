/*
 * __process builds an empty sorted map, a list of WorkBenchDetail and a list of ContentDetail, has
 * WorkBenchClient.__unpackNewGetWorkBenchList fill them from the node, and passes the int result
 * and all three containers to process.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class NewGetWorkBenchListCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __responseNode) {
        TreeMap<Long, ArrayList<WorkBenchDetail>> workbenchs = new TreeMap<Long, ArrayList<WorkBenchDetail>>();
        // This list holds WorkBenchDetail entries, the same element type as the map's values,
        // unlike the ContentDetail list in the plain list reply.
        java.util.ArrayList<WorkBenchDetail> list = new java.util.ArrayList<WorkBenchDetail>();
        java.util.ArrayList<ContentDetail> types = new java.util.ArrayList<ContentDetail>();
        int __result = WorkBenchClient.__unpackNewGetWorkBenchList(__responseNode, workbenchs, list, types);
        /** 异步返回时需要做的处理 */
        process(__result, workbenchs, list, types);
    }
    
    protected abstract void process(int resCode, TreeMap<Long, ArrayList<WorkBenchDetail>> workbenchs, java.util.ArrayList<WorkBenchDetail> list, java.util.ArrayList<ContentDetail> types);
}
