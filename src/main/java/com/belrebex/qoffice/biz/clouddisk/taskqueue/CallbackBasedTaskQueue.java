/*
 * Tasks wait in a FIFO list, and at most one runs at a time. addTask makes the queue the task's
 * listener and starts it at once if nothing is running. taskComplete and taskFailed first tell the
 * optional queue listener, then finish empties the running slot and starts the next task. Queue
 * state is guarded by synchronized methods, but the queue-listener callbacks run outside the lock.
 */
package com.belrebex.qoffice.biz.clouddisk.taskqueue;

import java.util.LinkedList;

/**
 * 按顺序逐个执行的任务队列：任务回调完成或失败后才开始下一个
 */
public class CallbackBasedTaskQueue implements TaskQueue, Task.TaskListener {

    private final LinkedList<Task> tasks = new LinkedList<>();
    private Task runningTask;
    private TaskQueueListener taskQueueListener;

    @Override
    public synchronized void destroy() {
        tasks.clear();
        if (runningTask != null) {
            Task task = runningTask;
            // The running slot is emptied and the task's listener removed before cancel, so a
            // callback caused by cancelling cannot start another task after destroy.
            runningTask = null;
            task.setTaskListener(null);
            task.cancel();
        }
    }

    @Override
    public synchronized void addTask(Task task) {
        task.setTaskListener(this);
        tasks.add(task);
        next();
    }

    @Override
    public synchronized void rmTask(Task task) {
        if (task == null) {
            return;
        }
        tasks.remove(task);
        if (task == runningTask) {
            // 正在执行的任务取消后会回调失败，由回调开始下一个
            task.cancel();
        }
    }

    @Override
    public synchronized boolean isEmpty() {
        return runningTask == null && tasks.isEmpty();
    }

    @Override
    public void setListener(TaskQueueListener taskQueueListener) {
        this.taskQueueListener = taskQueueListener;
    }

    @Override
    public void taskComplete(Task task) {
        if (taskQueueListener != null) {
            taskQueueListener.onTaskComplete(task);
        }
        finish(task);
    }

    @Override
    public void taskFailed(Task task, Throwable e) {
        if (taskQueueListener != null) {
            taskQueueListener.onTaskFailed(task, e);
        }
        finish(task);
    }

    private synchronized void finish(Task task) {
        // A callback from a task that is no longer running leaves the current slot alone. The
        // next() call that follows then does nothing while another task runs.
        if (task == runningTask) {
            runningTask = null;
        }
        next();
    }

    private synchronized void next() {
        if (runningTask == null && !tasks.isEmpty()) {
            // poll takes the head of the list, so tasks start in the order they were added.
            runningTask = tasks.poll();
            runningTask.start();
        }
    }
}
