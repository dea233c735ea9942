/*
 * Contract for a startable, cancellable unit of work with an id, reporting completion or failure
 * to one listener.
 */
package com.belrebex.qoffice.biz.clouddisk.taskqueue;

public interface Task {

    void start();

    void cancel();

    String getTaskId();


    void setTaskListener(TaskListener taskListener);


    TaskListener getListener();

    interface TaskListener {
        void taskComplete(Task task);

        void taskFailed(Task task, Throwable e);
    }
}
