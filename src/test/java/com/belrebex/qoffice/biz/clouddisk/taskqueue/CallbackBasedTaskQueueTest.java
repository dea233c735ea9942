/*
 * Tests that CallbackBasedTaskQueue starts one task at a time and starts the next one only when
 * the running task reports back through the listener the queue gave it. Fake tasks only log, so
 * each test drives completion and failure by hand and checks the order of the log.
 */
package com.belrebex.qoffice.biz.clouddisk.taskqueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CallbackBasedTaskQueueTest {

    /** A task that only records its start; the test finishes it through its listener. */
    static class FakeTask implements Task {
        final String id;
        final List<String> log;
        /**
         * Set by the queue when a task is added, and used by the test to report the task's end.
         */
        TaskListener listener;

        FakeTask(String id, List<String> log) {
            this.id = id;
            this.log = log;
        }

        @Override
        public void start() {
            log.add("start " + id);
        }

        @Override
        public void cancel() {
            log.add("cancel " + id);
            // Reports the failure at once, the same way a real task would. This is how the queue
            // learns that a cancelled task has ended.
            listener.taskFailed(this, new RuntimeException("cancel"));
        }

        @Override
        public String getTaskId() {
            return id;
        }

        @Override
        public void setTaskListener(TaskListener taskListener) {
            listener = taskListener;
        }

        @Override
        public TaskListener getListener() {
            return listener;
        }
    }

    @Test
    public void runsTasksOneAtATimeAndGoesOnAfterAFailure() {
        List<String> log = new ArrayList<>();
        CallbackBasedTaskQueue queue = new CallbackBasedTaskQueue();
        queue.setListener(new TaskQueue.TaskQueueListener() {
            @Override
            public void onTaskComplete(Task task) {
                log.add("done " + task.getTaskId());
            }

            @Override
            public void onTaskFailed(Task task, Throwable e) {
                log.add("failed " + task.getTaskId());
            }
        });
        FakeTask a = new FakeTask("a", log);
        FakeTask b = new FakeTask("b", log);
        FakeTask c = new FakeTask("c", log);
        queue.addTask(a);
        queue.addTask(b);
        queue.addTask(c);
        // Only "start a" has been logged: b and c wait while a runs.
        assertEquals(1, log.size());

        // Trace: a fails, the queue logs "failed a" and starts b. c is removed while waiting, so
        // it is never started or cancelled. Then b completes and the queue is empty.
        a.listener.taskFailed(a, new RuntimeException("net"));
        queue.rmTask(c);
        b.listener.taskComplete(b);

        assertEquals("[start a, failed a, start b, done b]", log.toString());
        assertTrue(queue.isEmpty());
    }

    @Test
    public void removingTheRunningTaskCancelsItAndStartsTheNext() {
        List<String> log = new ArrayList<>();
        CallbackBasedTaskQueue queue = new CallbackBasedTaskQueue();
        FakeTask a = new FakeTask("a", log);
        FakeTask b = new FakeTask("b", log);
        queue.addTask(a);
        queue.addTask(b);

        // Removing the running task calls its cancel, whose failure report makes the queue start
        // b. No queue listener is set here, so nothing logs a "failed" line.
        queue.rmTask(a);

        assertEquals("[start a, cancel a, start b]", log.toString());
        // b is still in the queue as the running task.
        assertFalse(queue.isEmpty());
    }
}
