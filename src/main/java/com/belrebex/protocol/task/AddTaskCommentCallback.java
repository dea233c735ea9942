/*
 * Gives subclasses the outcome of an add-task-comment response: `__process` unpacks the node
 * through `TaskSrvClient.__unpackAddTaskComment` into a return code and an id, then passes both to
 * `process`.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class  AddTaskCommentCallback implements  AaceCallback{

    @Override
    public void __process(ResponseNode rn) {
        MutableLong _id = new MutableLong();

        int _ret = 0;
        _ret = TaskSrvClient.__unpackAddTaskComment(rn, _id);
        process(_ret, _id.get());
    }

    protected abstract void process(int raw, long id);
}
