/*
 * Reports a conflict check: __process gives WorkBenchClient a MutableBoolean holder and a new
 * ConflictInfo to fill from the node, then passes the int result, the holder's boolean and the
 * ConflictInfo object to process.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.protocol.remindstruct.ConflictInfo;

public abstract class IsTeamScheduleConflictCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __responseNode) {
        MutableBoolean conflict = new MutableBoolean();
        ConflictInfo conflictInfo = new ConflictInfo();
        // conflict.get() is read only after unpacking, which is why a holder is used instead of a
        // plain boolean.
        int __result = WorkBenchClient.__unpackIsTeamScheduleConflict(__responseNode, conflict, conflictInfo);
        /** 异步返回时需要做的处理 */
        process(__result, conflict.get(), conflictInfo);
    }
    
    protected abstract void process(int resCode, boolean conflict, ConflictInfo conflictInfo);
}
