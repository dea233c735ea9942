/*
 * Runs callables on one shared scheduled thread pool, sized from the CPU count, and adds
 * priority-based admission and per-group concurrency limits on top. runTask either submits a task
 * at once or parks it in a global priority queue and, for a named group, in that group's queue as
 * well. When a task finishes, CallableWrapper lowers runningNum and posts itself to a main-thread
 * handler. There handleMessage delivers the result to the caller's callback, drops the bookkeeping
 * and starts waiting tasks. runningNum, mAllTasks, mAllWaitingTasks and mGroupConcurrents are
 * shared by all these paths and are touched under the instance lock. A static watchdog is told
 * when each wrapped task starts and ends.
 */
package com.huawei.cloudlink.sdk.threadpool.runner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.cloudlink.sdk.threadpool.ThreadLogger;
import com.huawei.cloudlink.sdk.threadpool.ThreadPriority;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

/**
 * description: 使用JDK自带线程池，支持任务分组与优先级
 */

public class CloudLinkThreadRunner implements Handler.Callback, IThreadRunner {
    private static final String LOG_TAG = "TaskRunner";
    private static final int DEFAULT_MULTIPLE_MAX_THREADNUM = 3;

    /**
     * Shared by every wrapper: checks every 1000 ms, warns after 5000 ms and cancels after 600000
     * ms (ten minutes). All three exceed its 100 ms floor, so all are used, and its constructor
     * starts the watch thread.
     */
    private final static ThreadWatchDog dog = new ThreadWatchDog(1000, 5000, 10 * 60000);

    /**
     * Example: 8 matching cpu entries give (8 + 1) * 3 = 27 threads; the fallback of 2 cores gives
     * 9.
     */
    final int MAX_THREADNUM = (getNumCores() + 1) * DEFAULT_MULTIPLE_MAX_THREADNUM;

    /**
     * Created lazily by getInstance; the watchdog also reaches the runner through it.
     */
    private static CloudLinkThreadRunner sTaskHolder;

    /**
     * Group name to its limits and queues. Entries are created on demand by getGroupInfo,
     * pauseGroup, setGroupConcurrents and handleMessage, and removed only by cancelGroup.
     */
    private Map<String, GroupInfo> mGroupConcurrents = new HashMap<>();

    /**
     * Keyed by the caller's own callable, not the wrapper. Submitting the same callable again
     * while it is registered overwrites the earlier entry.
     */
    private Map<Callable<?>, Task> mAllTasks = new HashMap<>();

    /**
     * Waiting tasks of every group plus ungrouped ones, ordered by TaskComparator.
     */
    private Queue<Task> mAllWaitingTasks = new PriorityQueue<>(10, new TaskComparator());

    private ScheduledExecutorService mThreadPool;

    /**
     * Bound to the main looper with this as its callback, so each finish message is handled by
     * handleMessage on the main thread.
     */
    private Handler mMainHandler;

    /**
     * Incremented and decremented under this instance's lock, so the two updates exclude each
     * other.
     */
    private volatile int runningNum;

    private CloudLinkThreadRunner() {
        ThreadLogger.i(LOG_TAG + " new CloudLinkThreadRunner " + this + " MAX_THREADNUM: " + MAX_THREADNUM);
        // Core size is MAX_THREADNUM. Threads are named HWMThread-1, HWMThread-2 and so on,
        // counting up for the life of the factory.
        this.mThreadPool = Executors.newScheduledThreadPool(MAX_THREADNUM, new ThreadFactory() {
            private AtomicInteger mCount = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable runnable) {
                if (runnable == null) {
                    return null;
                }
                String threadName = "HWMThread-" + mCount.getAndIncrement();
                Thread thread = new Thread(runnable);
                thread.setName(threadName);

                ThreadLogger.i(LOG_TAG + " create thread : " + threadName);

                return thread;
            }
        });
        mMainHandler = new Handler(Looper.getMainLooper(), this);
    }

    public static synchronized CloudLinkThreadRunner getInstance() {
        if (null == sTaskHolder) {
            sTaskHolder = new CloudLinkThreadRunner();
        }
        return sTaskHolder;
    }

    /**
     * Work submitted straight to this pool bypasses runningNum, priorities and group limits.
     */
    public ScheduledExecutorService getThreadPool() {
        return this.mThreadPool;
    }

    /**
     * Counts entries under /sys/devices/system/cpu/ whose name is "cpu" followed by exactly one
     * digit. Returns 2 when the listing is null, empty or throws.
     */
    private static int getNumCores() {
        int threadNum = 2;
        try {
            class CpuFilter implements FileFilter {
                @Override
                public boolean accept(File pathname) {
                    if (pathname != null && Pattern.matches("cpu[0-9]", pathname.getName())) {
                        return true;
                    }
                    return false;
                }
            }

            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(new CpuFilter());

            if (files != null && files.length > 0) {
                threadNum = files.length;
            }
            ThreadLogger.i(LOG_TAG + " cpu size : " + threadNum);

        } catch (RuntimeException e) {
            ThreadLogger.e(" getNumCores RuntimeException: " + e.toString());
        }
        return threadNum;
    }

    /**
     * Returns true only while a flagged task is still registered. That happens when cancelTask
     * could not cancel its future, or when cancelGroup without force kept it. A task that finished
     * or was fully cancelled is gone from mAllTasks, so this reports false for it.
     */
    @Override
    public synchronized boolean isTaskCancelled(Callable<?> callable) {
        Task task = mAllTasks.get(callable);
        if (task != null) {
            return task.isCancelled;
        }
        return false;
    }

    /**
     * Admission uses free = MAX_THREADNUM - runningNum. With MAX 27: at 27 running every task
     * waits; at 25 or 26 LOW tasks wait; at 26 anything but IMMEDIATE waits. The last two slots
     * are thus held back for higher priorities.
     */
    @Override
    public synchronized void runTask(Callable<?> callable, Handler.Callback callback, String groupName, ThreadPriority priority) {
        if (callable == null) {
            ThreadLogger.e(LOG_TAG + " runTask callable is null ");
            return;
        }
        ThreadLogger.i(LOG_TAG + " runTask runningNum: " + runningNum + " MAX_THREADNUM: " + MAX_THREADNUM+" groupName: "+groupName+" priority: "+priority);


        Task task = new Task();
        // The wrapper holds the task, so the watchdog and the finish path can find it from the
        // running callable.
        task.mCallable = new CallableWrapper(callable, task);
        task.mCallback = callback;
        task.mGroupName = groupName;
        task.mPriority = priority;
        task.isCancelled = false;

        if (runningNum >= MAX_THREADNUM) {

            // A parked task goes into both the global queue and its group's queue, so
            // handleMessage and resumeGroup can each find it.
            mAllWaitingTasks.add(task);

            if (!TextUtils.isEmpty(groupName)) {
                GroupInfo groupInfo = getGroupInfo(groupName);
                groupInfo.mWaitingTasks.add(task);
            }

        } else if (MAX_THREADNUM - runningNum <= 2 && priority == ThreadPriority.LOW) {

            mAllWaitingTasks.add(task);

            if (!TextUtils.isEmpty(groupName)) {
                GroupInfo groupInfo = getGroupInfo(groupName);
                groupInfo.mWaitingTasks.add(task);
            }

        }else if (MAX_THREADNUM - runningNum <= 1 && priority != ThreadPriority.IMMEDIATE) {

            mAllWaitingTasks.add(task);

            if (!TextUtils.isEmpty(groupName)) {
                GroupInfo groupInfo = getGroupInfo(groupName);
                groupInfo.mWaitingTasks.add(task);
            }

        } else {

            if (TextUtils.isEmpty(groupName)) {
                task.mFuture = runTask(task, mThreadPool);
            } else {
                GroupInfo groupInfo = getGroupInfo(groupName);
                // Group limit and pause are checked only once the global thresholds have passed. A
                // group that is full or paused parks the task even though threads are free.
                if (groupInfo.mRunningTasks.size() < groupInfo.mConcurrents && !groupInfo.mPaused) {
                    task.mFuture = runTask(task, mThreadPool);
                    groupInfo.mRunningTasks.add(task);
                } else {
                    groupInfo.mWaitingTasks.add(task);

                    mAllWaitingTasks.add(task);
                }
            }
        }
        // Registered whether it started or is waiting; handleMessage and cancelTask look it up by
        // this key.
        mAllTasks.put(callable, task);
    }

    /**
     * Callers hold the instance lock. A new group has unlimited concurrency and is not paused.
     */
    private GroupInfo getGroupInfo(String groupName) {
        GroupInfo groupInfo = mGroupConcurrents.get(groupName);
        if (groupInfo == null) {
            groupInfo = new GroupInfo();
            mGroupConcurrents.put(groupName, groupInfo);
        }

        return groupInfo;
    }

    /**
     * Counts the task before submitting it; the wrapper's call() decrements the count when the
     * callable returns. The returned Future yields the wrapper's result.
     */
    private synchronized Future<?> runTask(Task task, ScheduledExecutorService threadPool) {
        ++runningNum;
        ThreadLogger.i(LOG_TAG + " runTask task " + task.mCallable);
        return threadPool.submit(task.mCallable);
    }

    /**
     * A registered task is flagged cancelled first, so handleMessage will skip its callback even
     * if cancelling the future fails. In that failing case the method returns and the entry stays
     * registered.
     */
    @Override
    public synchronized void cancelTask(Callable<?> callable, boolean force) {
        Task task = mAllTasks.get(callable);
        if (task != null) {
            task.isCancelled = true;
            if (task.mFuture != null) {
                if (!task.mFuture.cancel(force)) {
                    ThreadLogger.e(LOG_TAG + " cancelTask cannot cancel return ");
                    return;
                }
            }
            ThreadLogger.i(LOG_TAG + " cancelTask task: " + task + " force: " + force);
            if (!TextUtils.isEmpty(task.mGroupName)) {
                GroupInfo groupInfo = mGroupConcurrents.get(task.mGroupName);
                if (groupInfo != null) {
                    // A task that has a future was running, so only the running list holds it; one
                    // without a future is still waiting in both queues.
                    if (task.mFuture != null) {
                        groupInfo.mRunningTasks.remove(task);
                    } else {
                        groupInfo.mWaitingTasks.remove(task);
                        mAllWaitingTasks.remove(task);
                    }
                }
            } else if (task.mFuture == null) {
                mAllWaitingTasks.remove(task);
            }
            mAllTasks.remove(callable);
        }
    }

    @Override
    public Future<?> schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (runnable == null) {
            return null;
        }
        return mThreadPool.schedule(runnable, delay, timeUnit);
    }

    @Override
    public <V> Future<V> schedule(Callable<V> callable, long delay, TimeUnit timeUnit) {
        if (callable == null || timeUnit == null) {
            return null;
        }
        return mThreadPool.schedule(callable, delay, timeUnit);
    }

    @Override
    public Future<?> scheduleAtFixedRate(Runnable runnable, long initDelay, long period, TimeUnit timeUnit) {
        if (runnable == null || timeUnit == null) {
            return null;
        }

        return mThreadPool.scheduleAtFixedRate(runnable, initDelay, period, timeUnit);
    }

    @Override
    public Future<?> scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        if (runnable == null || timeUnit == null) {
            return null;
        }

        return mThreadPool.scheduleWithFixedDelay(runnable, initialDelay, delay, timeUnit);
    }

    /**
     * Waiting tasks are flagged and dropped from every queue. Running tasks are flagged and
     * cancelled. The group entry is then removed, so a later task with this name gets a fresh
     * default group and loses any pause or concurrency setting.
     */
    @Override
    public synchronized void cancelGroup(String groupName, boolean force) {
        if (TextUtils.isEmpty(groupName)) {
            return;
        }
        GroupInfo groupInfo = mGroupConcurrents.get(groupName);
        if (groupInfo == null) {
            return;
        }
        Task task;
        while (groupInfo.mWaitingTasks.size() > 0) {
            task = groupInfo.mWaitingTasks.poll();
            task.isCancelled = true;
            mAllTasks.remove(task.mCallable.mRealCallable);
            mAllWaitingTasks.remove(task);

        }
        // Works from the end of the running list. Without force, a task whose future refuses to
        // cancel is dropped from the running list but stays registered until its finish message
        // clears it.
        while (groupInfo.mRunningTasks.size() > 0) {
            task = groupInfo.mRunningTasks.get(groupInfo.mRunningTasks.size() - 1);
            task.isCancelled = true;
            if (force) {
                if (task.mFuture != null) {
                    // The result of cancel(true) is ignored; the task is unregistered either way.
                    task.mFuture.cancel(true);
                }
            } else {
                if (task.mFuture != null && !task.mFuture.cancel(false)) {
                    groupInfo.mRunningTasks.remove(groupInfo.mRunningTasks.size() - 1);
                    continue;
                }
            }
            mAllTasks.remove(task.mCallable.mRealCallable);
            groupInfo.mRunningTasks.remove(groupInfo.mRunningTasks.size() - 1);
        }
        mGroupConcurrents.remove(groupName);
    }

    /**
     * Creating the group when absent means tasks submitted later under this name are parked. Tasks
     * already running are not touched.
     */
    @Override
    public synchronized void pauseGroup(String groupName) {
        if (TextUtils.isEmpty(groupName)) {
            return;
        }
        GroupInfo groupInfo = mGroupConcurrents.get(groupName);
        if (groupInfo != null) {
            groupInfo.mPaused = true;
        } else {
            groupInfo = new GroupInfo();
            groupInfo.mPaused = true;
            mGroupConcurrents.put(groupName, groupInfo);
        }
    }

    /**
     * No-op for an unknown group. Starts waiting tasks in group priority order up to the group
     * limit, checking neither MAX_THREADNUM nor the priority reserve.
     */
    @Override
    public synchronized void resumeGroup(String groupName) {
        if (TextUtils.isEmpty(groupName)) {
            return;
        }
        GroupInfo groupInfo = mGroupConcurrents.get(groupName);
        if (groupInfo == null) {
            return;
        }
        groupInfo.mPaused = false;
        while (groupInfo.mRunningTasks.size() < groupInfo.mConcurrents && groupInfo.mWaitingTasks.size() > 0) {
            Task task = groupInfo.mWaitingTasks.poll();
            if (task != null) {
                // counted in runningNum, which the wrapper decrements when done
                task.mFuture = runTask(task, mThreadPool);
                groupInfo.mRunningTasks.add(task);
                mAllWaitingTasks.remove(task);
            }
        }
    }

    /**
     * Only later admissions see the new value. Raising it does not start waiting tasks, and
     * lowering it does not stop running ones. A value of zero or less makes the group park every
     * new task.
     */
    @Override
    public synchronized void setGroupConcurrents(String groupName, int concurrents) {
        if (TextUtils.isEmpty(groupName)) {
            return;
        }
        GroupInfo groupInfo = mGroupConcurrents.get(groupName);
        if (groupInfo != null) {
            groupInfo.mConcurrents = concurrents;
        } else {
            groupInfo = new GroupInfo();
            groupInfo.mConcurrents = concurrents;
            mGroupConcurrents.put(groupName, groupInfo);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        synchronized (this) {
            CallableWrapper callWrapper = (CallableWrapper) message.obj;
            Task task = mAllTasks.get(callWrapper.mRealCallable);
            if (null != task) {
                if (!task.isCancelled && null != task.mCallback) {
                    Message callbackMessage = Message.obtain();
                    try {

                        // The wrapper returns null after a failure, so a failed task reaches its
                        // callback with obj null. A thrown get() also leaves obj null and the
                        // callback is still sent.
                        callbackMessage.obj = task.mFuture.get() instanceof Throwable ? null : task.mFuture.get();
                    } catch (InterruptedException | ExecutionException exception) {
                        ThreadLogger.w(LOG_TAG + "--->>future get result failed:" + exception.toString());
                    }
                    // The callback is posted to a new main-looper handler, so it runs on a later
                    // turn of the main loop, not inside this method.
                    Handler callbackHandler = new Handler(Looper.getMainLooper(), task.mCallback);
                    callbackHandler.sendMessage(callbackMessage);
                }
                // The finished task is removed whether it was delivered or cancelled;
                // isTaskCancelled then reports false for it.
                mAllTasks.remove(callWrapper.mRealCallable);
                if (!TextUtils.isEmpty(task.mGroupName)) {
                    GroupInfo groupInfo = mGroupConcurrents.get(task.mGroupName);
                    if (groupInfo != null) {
                        groupInfo.mRunningTasks.remove(task);
                    }
                }
            } else {
                ThreadLogger.i(LOG_TAG + "task == null --->>An removed task has finished");
            }

            ThreadLogger.i(LOG_TAG + " handleMessage runningNum " + runningNum + " MAX_THREADNUM: " + MAX_THREADNUM);

            // Iterates the priority queue's iterator, which does not follow priority order.
            // Draining stops at the first task that the free threads do not fit, even when a later
            // task would; a task whose group is paused or full is skipped.
            Iterator<Task> iterator = mAllWaitingTasks.iterator();
            while (iterator.hasNext()) {
                Task waitingTask = iterator.next();
                if (runningNum >= MAX_THREADNUM) {
                    ThreadLogger.w(LOG_TAG + "--->>no more thread to run ");
                    break;
                } else if (MAX_THREADNUM - runningNum <= 2 && waitingTask.mPriority == ThreadPriority.LOW) {
                    ThreadLogger.w(LOG_TAG + "--->>no more thread to run ");
                    break;
                }else if (MAX_THREADNUM - runningNum <= 1 && waitingTask.mPriority != ThreadPriority.IMMEDIATE){
                    ThreadLogger.w(LOG_TAG + "--->>no more thread to run ");
                    break;
                }

                // An ungrouped task is started and the loop ends, so each finish message starts at
                // most one ungrouped task, while grouped tasks keep draining.
                if (TextUtils.isEmpty(waitingTask.mGroupName)) {

                    ThreadLogger.i(LOG_TAG+"--->>an task dose not belong to any group has not been excute Immediately");

                    iterator.remove();

                    waitingTask.mFuture = runTask(waitingTask, mThreadPool);
                    mAllTasks.put(waitingTask.mCallable.mRealCallable, waitingTask);
                    break;
                }

                ThreadLogger.i(LOG_TAG+"--->>an task dose not belong to any group has not been excute Immediately else ");

                GroupInfo groupInfo = mGroupConcurrents.get(waitingTask.mGroupName);
                if (null == groupInfo) {
                    groupInfo = new GroupInfo();
                    ThreadLogger.i("first task belongs to a group has not been excute Immediately");
                    mGroupConcurrents.put(waitingTask.mGroupName, groupInfo);
                }
                if (groupInfo.mRunningTasks.size() >= groupInfo.mConcurrents || groupInfo.mPaused) {
                    continue;
                } else {
                    ThreadLogger.i(LOG_TAG+" mRunningTasks size less than mConcurrents and not is paused");
                    // The group limit is honoured here; runTask raises runningNum, so the next
                    // pass of the loop rechecks the thresholds with the new count.
                    waitingTask.mFuture = runTask(waitingTask, mThreadPool);
                    iterator.remove();
                    groupInfo.mWaitingTasks.remove(waitingTask);
                    groupInfo.mRunningTasks.add(waitingTask);
                }
            }
            return true;
        }
    }

    /**
     * Synchronized so the watchdog thread reads the count under the same lock that writes it.
     */
    public synchronized int getRunningNum() {
        return runningNum;
    }

    /**
     * Defaults mean no concurrency limit and not paused. Waiting tasks use the same ordering as
     * the global queue.
     */
    class GroupInfo {
        public int mConcurrents = Integer.MAX_VALUE;
        public boolean mPaused = false;
        public Queue<Task> mWaitingTasks = new PriorityQueue<Task>(5, new TaskComparator());
        public List<Task> mRunningTasks = new ArrayList<>();
    }

    /**
     * A null mFuture marks a task that has not been submitted; cancelTask and cancelGroup use this
     * to tell waiting tasks from running ones.
     */
    public static class Task {
        public CallableWrapper mCallable;
        private Handler.Callback mCallback;
        private String mGroupName;
        private Future<?> mFuture;
        private boolean isCancelled;
        public ThreadPriority mPriority;
    }

    /**
     * The callable that actually runs on the pool; it ties the real callable to its Task for the
     * watchdog and the finish message.
     */
    class CallableWrapper implements Callable<Object> {
        public Callable<?> mRealCallable;
        private Task task;


        public CallableWrapper(Callable<?> mRealCallable, Task task) {
            this.mRealCallable = mRealCallable;
            this.task = task;
        }

        @Override
        public Object call() throws Exception {
            Object result = null;
            if (mRealCallable == null) {
                task = null;
                return null;
            }
            // Any Throwable from the real callable is logged and swallowed, so the result stays
            // null and the thread still reaches the finish steps below.
            try {
                dog.taskStart(task);
                result = mRealCallable.call();
            } catch (Throwable e) {
                ThreadLogger.e(LOG_TAG + " Thread Runner: e " + e.toString());
            }
            // Locks the outer runner, matching its synchronized methods, so this decrement
            // excludes runTask's increment.
            synchronized (CloudLinkThreadRunner.this) {
                runningNum--;
            }
            // The finish message is posted after runningNum drops, so the drain in handleMessage
            // no longer counts this task.
            Message message = Message.obtain();
            message.obj = this;
            mMainHandler.sendMessage(message);

            // The watchdog stops tracking only after the message is posted; until then it may
            // still time the task.
            dog.taskEnd(task);

            return result;
        }


    }

    class TaskComparator implements Comparator<Task> {
        @Override
        public int compare(Task o1, Task o2) { // 优先级为空的排在最前，其余按优先级枚举序号从大到小
            if (o1.mPriority == null && o2.mPriority == null) {
                return 0;
            } else if (o1.mPriority == null) {
                return -1;
            } else if (o2.mPriority == null){
                return 1;
            }
            // Negating compareTo puts the constant declared later in ThreadPriority at the queue
            // head. Equal priorities come out in no fixed order, since PriorityQueue is not
            // stable.
            return o1.mPriority.compareTo(o2.mPriority) * (-1);
        }
    }
}
