package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.task.model.TaskVO;

/**
 * A task changed: operType from a pushed task message, or type with the task.
 */
public class EventTaskMessage {
    public int operType;
    public int type;
    public TaskVO taskVo;

    public EventTaskMessage() {
    }

    public EventTaskMessage(int type, TaskVO taskVo) {
        this.type = type;
        this.taskVo = taskVo;
    }
}
