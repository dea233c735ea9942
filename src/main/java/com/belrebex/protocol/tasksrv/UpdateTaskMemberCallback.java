/*
 * Decodes an update-task-member response with TaskSrvClient.__unpackUpdateTaskMember and hands the
 * resulting int to the subclass's process().
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class UpdateTaskMemberCallback implements AaceCallback {
    public void __process(ResponseNode aaceResp) {
        process(TaskSrvClient.__unpackUpdateTaskMember(aaceResp));
        return;
    }

    protected abstract void process(int result);

}
