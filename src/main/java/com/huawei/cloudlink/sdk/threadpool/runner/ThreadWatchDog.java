/*
 * Monitors tasks of CloudLinkThreadRunner from a dedicated thread started in the constructor. The
 * runner's wrapper calls taskStart and taskEnd on the pool thread, which add and remove a
 * TaskTracker in a map guarded by the map's own monitor. The watch loop walks that map every
 * checkInterval ms and has each tracker measure its time since start. A tracker logs when the
 * runner is at its thread ceiling and logs once past timeToWarning. Past timeToKill it asks the
 * runner to cancel the task with interrupt.
 */
package com.huawei.cloudlink.sdk.threadpool.runner;

import com.huawei.cloudlink.sdk.threadpool.ThreadLogger;
import com.huawei.cloudlink.sdk.threadpool.impl.ThreadImpl;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * description:线程池监控器
 */

public class ThreadWatchDog {

    /**
     * Keyed by Task identity, since Task defines no equals or hashCode.
     */
    private final Map<CloudLinkThreadRunner.Task, TaskTracker> runningTaskMap = new HashMap<>();

    /**
     * These defaults are kept when a constructor argument is 100 ms or less.
     */
    private int checkInterval = 10 * 1000;//10s

    private long timeToWarning = 10 * 1000;//10s

    private long timeToKill = 1000 * 1000;//1000s

    private Thread dogThread;

    private String TAG = ThreadWatchDog.class.getSimpleName();

    /**
     * Each argument replaces its default only when above 100; for example a checkInterval of 50
     * keeps 10000. Constructing an instance starts the watch thread at once.
     */
    public ThreadWatchDog(int checkInterval, int timeToWarning, int timeToKillTask) {

        if (checkInterval > 100) {
            this.checkInterval = checkInterval;
        } else {
            ThreadLogger.d(TAG+"Create thread pool watch dog, interval is too small~!  value:" + checkInterval);
        }

        if (timeToWarning > 100) {
            this.timeToWarning = timeToWarning;
        } else {
            ThreadLogger.d(TAG+"Create thread pool watch dog, timeToWarning is too small~!  value:" + timeToWarning);
        }

        if (timeToKillTask > 100) {
            this.timeToKill = timeToKillTask;
        } else {
            ThreadLogger.d(TAG+"Create thread pool watch dog, timeToKillTask is too small~!  value:" + timeToKillTask);
        }

        dogThread = new Thread(new WatchTask());
        dogThread.setName("CloudLinkThreadPoolWatchDog");
        startWatch();
    }

    private void startWatch(){
        dogThread.start();
    }

    /**
     * Records the calling pool thread; the description is taken only from a
     * ThreadImpl.RunnableAdapter and is used just for logging.
     */
    public void taskStart(CloudLinkThreadRunner.Task task){

        String taskDesc = "";

        if (task != null && task.mCallable != null
                && task.mCallable.mRealCallable instanceof ThreadImpl.RunnableAdapter){
            taskDesc = ((ThreadImpl.RunnableAdapter)task.mCallable.mRealCallable).task.toString();
        }
        synchronized (runningTaskMap){
            ThreadLogger.i(TAG+" taskStart "+taskDesc);
            runningTaskMap.put(task,new TaskTracker(task,Thread.currentThread()));
        }
    }

    /**
     * Removing the tracker ends all checks for this task, including a kill already under way.
     */
    public void taskEnd(CloudLinkThreadRunner.Task task){

        String taskDesc = "";

        if (task != null && task.mCallable != null
                && task.mCallable.mRealCallable instanceof ThreadImpl.RunnableAdapter){
            taskDesc = ((ThreadImpl.RunnableAdapter)task.mCallable.mRealCallable).task.toString();
        }
        synchronized (runningTaskMap){
            ThreadLogger.i(TAG+" taskEnd "+taskDesc);
            runningTaskMap.remove(task);
        }
    }

    /**
     * Holds the map lock for the whole pass. checkThreads takes the runner's lock inside it, so
     * the lock order is map first, then runner.
     */
    private void checkRunningTasks() {
         synchronized (runningTaskMap){
             Collection<TaskTracker> collection = runningTaskMap.values();
             for(TaskTracker taskTracker:collection){
                 taskTracker.checkThreads();
             }
         }
    }

    /**
     * Loops until an exception ends it, including an InterruptedException from sleep; after that
     * nothing is checked again.
     */
    private class WatchTask implements Runnable {

        @Override
        public void run() {
            try {
                while (true) {
                    checkRunningTasks();
                    Thread.sleep(checkInterval);
                }
            } catch (Exception exception) {
                ThreadLogger.e(TAG+" WatchTask Exception: " + exception.toString());
            }
        }
    }


    private class TaskTracker {
        private CloudLinkThreadRunner.Task task;
        private Thread thread;
        private boolean isOverTimeWarning;
        /**
         * Set when taskStart builds the tracker, so spent time counts from the task's start on its
         * pool thread.
         */
        public long createTime = System.currentTimeMillis();
        public long taskSpendTime;

        public TaskTracker(CloudLinkThreadRunner.Task task, Thread thread) {
           this.task = task;
           this.thread = thread;
        }

        public String getStackTrace(CloudLinkThreadRunner.Task task){
            String stackTrace = "";
            if (task != null && task.mCallable != null
                    && task.mCallable.mRealCallable instanceof ThreadImpl.RunnableAdapter){
                stackTrace = ((ThreadImpl.RunnableAdapter)task.mCallable.mRealCallable).stackTrace;
            }

            return stackTrace;
        }

        /**
         * With the runner's settings, a task running 7000 ms is past 5000 and logs one warning;
         * the flag stops repeats. Past 600000 ms the kill branch runs first and sets no flag, so
         * cancelTask is repeated every interval until taskEnd removes the tracker.
         */
        public void checkThreads(){

            taskSpendTime = (System.currentTimeMillis() - createTime);

            CloudLinkThreadRunner threadRunner = CloudLinkThreadRunner.getInstance();

            // Checked per tracker, so with N tracked tasks a pass at the ceiling logs N times.
            if (threadRunner.getRunningNum() >= threadRunner.MAX_THREADNUM){
                String message = "Thread num over max warning! running num:"+threadRunner.getRunningNum()+"  max num:"+threadRunner.MAX_THREADNUM+
                        " \n "+getStackTrace(task);
                ThreadLogger.e(TAG + ": module:CloudLink.ThreadPool,monitorPoint:线程超时警告, errorCode:10000 , msg: " + message);

            }

            if (taskSpendTime > timeToKill) {

                // Force cancel interrupts the pool thread. The tracker stays in the map until the
                // wrapper reaches taskEnd.
                CloudLinkThreadRunner.getInstance().cancelTask(task.mCallable.mRealCallable,true);

                String message = "Thread time out to kill!  name:" + thread.getName()
                        + " thread id:" + thread.getId() + " Task:" + task.mCallable.mRealCallable.getClass().getName()+" priority："+task.mPriority
                        + "spend time:" + taskSpendTime + "  kill time:" + timeToKill+
                        " \n "+getStackTrace(task);

                ThreadLogger.e(TAG + ": module:CloudLink.ThreadPool,monitorPoint:线程超时警告, errorCode:10001"
                        + " , msg: " + message);

            } else if (taskSpendTime > timeToWarning && isOverTimeWarning == false) {
                isOverTimeWarning = true;
                String taskDescription = "";

                String taskName = task.mCallable.mRealCallable.getClass().getSimpleName();

                if (task != null && task.mCallable != null
                        && task.mCallable.mRealCallable != null
                        && task.mCallable.mRealCallable instanceof ThreadImpl.RunnableAdapter){
                    taskName = ((ThreadImpl.RunnableAdapter)task.mCallable.mRealCallable).task.toString();
                }


                // A task description of "Runnable" is left out of the message.
                if (!"Runnable".equals(taskName)) {
                    taskDescription = " Task:" + taskName+", ";
                }

                String message = taskDescription + "Thread time out!  name:" + thread.getName()
                        +" priority："+task.mPriority+ " spend time:" + taskSpendTime +
                        " \n "+getStackTrace(task);
                ThreadLogger.e(TAG + ": module:CloudLink.ThreadPool,monitorPoint:线程超时警告, errorCode:10002"
                        + " , msg: " + message);
            }
        }

    }
}
