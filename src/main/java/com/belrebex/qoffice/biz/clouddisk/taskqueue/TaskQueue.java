/*
 * Queue of tasks that can be added, removed and destroyed, reporting each task's completion or
 * failure to a listener.
 */
package com.belrebex.qoffice.biz.clouddisk.taskqueue;

public interface TaskQueue {

    void destroy();

    void addTask(Task task);

    void rmTask(Task task);

    boolean isEmpty();

    void setListener(TaskQueueListener taskQueueListener);

    interface TaskQueueListener {
        void onTaskComplete(Task task);

        void onTaskFailed(Task task, Throwable e);
    }
}
