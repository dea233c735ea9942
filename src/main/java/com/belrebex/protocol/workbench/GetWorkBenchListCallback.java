/*
 * Handles a reply with four results: __process creates an empty sorted map, two lists and a sorted
 * version map, lets WorkBenchClient's unpacker fill them from the node, and forwards the int code
 * with all four containers to the subclass's process.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.Version;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class GetWorkBenchListCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __responseNode) {
        TreeMap<Long, ArrayList<WorkBenchDetail>> workbenchs = new TreeMap<Long, ArrayList<WorkBenchDetail>>();
        java.util.ArrayList<ContentDetail> list = new java.util.ArrayList<ContentDetail>();
        // TreeMap orders versions by ascending Long key, so iteration in process follows key
        // order.
        TreeMap<Long, Version> versions = new TreeMap<Long, Version>();
        java.util.ArrayList<ContentDetail> types = new java.util.ArrayList<ContentDetail>();
        // Nothing here inspects the code; process gets it unchanged, together with the containers.
        int __result = WorkBenchClient.__unpackGetWorkBenchList(__responseNode, workbenchs, list, versions, types);
        /** 异步返回时需要做的处理 */
        process(__result, workbenchs, list, versions, types);
    }
    
    protected abstract void process(int resCode, TreeMap<Long, ArrayList<WorkBenchDetail>> workbenchs, java.util.ArrayList<ContentDetail> list, TreeMap<Long, Version> versions, java.util.ArrayList<ContentDetail> types);
}
