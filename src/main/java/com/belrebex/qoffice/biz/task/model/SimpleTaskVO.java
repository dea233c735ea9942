/*
 * A plain serializable holder for a task's short form: its id, content, status, creator, charger
 * and a count of its sub-tasks. TaskVO keeps a list of these as its sub-tasks. It only stores what
 * the setters give it and checks nothing.
 */
package com.belrebex.qoffice.biz.task.model;

import java.io.Serializable;

public class SimpleTaskVO implements Serializable {

    private long taskId;
    private String content;
    private int status;
    private TaskUserVO creator;
    private TaskUserVO charger;
    /**
     * This is stored as given. Nothing here ties it to a list of sub-tasks, so it can differ from
     * any list the caller holds.
     */
    private int subTaskCount;

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public TaskUserVO getCreator() {
        return creator;
    }

    public void setCreator(TaskUserVO creator) {
        this.creator = creator;
    }

    public TaskUserVO getCharger() {
        return charger;
    }

    public void setCharger(TaskUserVO charger) {
        this.charger = charger;
    }

    public int getSubTaskCount() {
        return subTaskCount;
    }

    public void setSubTaskCount(int subTaskCount) {
        this.subTaskCount = subTaskCount;
    }
}
