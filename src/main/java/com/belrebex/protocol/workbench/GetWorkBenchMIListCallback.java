/*
 * Unpacks a reply holding a sorted map and two counters: __process hands WorkBenchClient an empty
 * map and two MutableLong holders, then reads the holders' values and passes them, the map and the
 * int result to process.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class GetWorkBenchMIListCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __responseNode) {
        TreeMap<Long, ArrayList<WorkBenchDetail>> workbenchs = new TreeMap<Long, ArrayList<WorkBenchDetail>>();
        MutableLong doNumber = new MutableLong();
        MutableLong miNumber = new MutableLong();
        // The holders act as out-parameters, and get() is read only after this call, so process
        // sees the unpacked numbers.
        int __result = WorkBenchClient.__unpackGetWorkBenchMIList(__responseNode, workbenchs, doNumber, miNumber);
        /** 异步返回时需要做的处理 */
        process(__result, workbenchs, doNumber.get(), miNumber.get());
    }
    
    protected abstract void process(int resCode, TreeMap<Long, ArrayList<WorkBenchDetail>> workbenchs, long doNumber, long miNumber);
}
