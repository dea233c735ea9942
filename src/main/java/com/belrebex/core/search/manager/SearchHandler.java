/*
 * Runs index work one task at a time on a single background HandlerThread, which the first post
 * creates. recycle() quits that thread, clears the singleton and marks this object as recycled, so
 * later posts to it are dropped. The next getInstance() call then builds a fresh handler.
 */
package com.belrebex.core.search.manager;

import android.os.Handler;
import android.os.HandlerThread;

public class SearchHandler {
    private static volatile SearchHandler instance;
    private boolean isRecycle;
    private HandlerThread entryThread;
    private Handler entryHandler;

    private SearchHandler() {

    }

    public static SearchHandler getInstance() {
        if (instance == null) {
            synchronized (SearchHandler.class) {
                if (instance == null) {
                    instance = new SearchHandler();
                }
            }
        }
        return instance;
    }

    public synchronized void post(Runnable runnable) {
        checkThread();
        // Once the object is recycled, checkThread creates nothing and the task is discarded.
        if (isRecycle) {
            return;
        }
        entryHandler.post(runnable);
    }

    protected void checkThread() {
        if (entryThread == null && !isRecycle) {
            entryThread = new HandlerThread("search-handler-thread");
            entryThread.start();
            entryHandler = new Handler(entryThread.getLooper());
        }
    }

    public synchronized void recycle() {
        if (entryThread != null) {
            try {
                entryThread.quit();
            } catch (Throwable e) {
            }
        }
        entryHandler = null;
        entryThread = null;
        instance = null;
        isRecycle = true;
    }
}
