/*
 * Forwards an unpacked reply to a subclass: __process makes an empty sorted map and two lists,
 * WorkBenchClient unpacks the node into them without any version map, and the int result plus the
 * three containers go to process.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class GetWorkBenchListNoVersionCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __responseNode) {
        TreeMap<Long, ArrayList<WorkBenchDetail>> workbenchs = new TreeMap<Long, ArrayList<WorkBenchDetail>>();
        java.util.ArrayList<ContentDetail> list = new java.util.ArrayList<ContentDetail>();
        java.util.ArrayList<ContentDetail> types = new java.util.ArrayList<ContentDetail>();
        // Fresh containers are created on each call, so nothing carries over between responses
        // handled by the same callback object.
        int __result = WorkBenchClient.__unpackGetWorkBenchListNoVersion(__responseNode, workbenchs, list, types);
        /** 异步返回时需要做的处理 */
        process(__result, workbenchs, list, types);
    }
    
    protected abstract void process(int resCode, TreeMap<Long, ArrayList<WorkBenchDetail>> workbenchs, java.util.ArrayList<ContentDetail> list, java.util.ArrayList<ContentDetail> types);
}
