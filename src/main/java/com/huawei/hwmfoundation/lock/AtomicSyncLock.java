package com.huawei.hwmfoundation.lock;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets one caller do a load while the others wait for its result. The first caller of
 * shouldDoAndTryLockWhenAction gets true and must finish with onNext or onError; a caller that
 * gets false hands its emitter to onNext right away on the same thread, and gets the current data
 * when the load is done or waits for the loader's result while it is pending.
 */
public class AtomicSyncLock {
    private static final int IDLE = 0;

    private static final int PENDING = 1;

    private static final int DONE = 2;

    private final String name;

    private int state = IDLE;

    private final List<ObservableEmitter> waiters = new ArrayList<>();

    private final ThreadLocal<Boolean> isWaiter = new ThreadLocal<>();

    public AtomicSyncLock(String name) {
        this.name = name;
    }

    public synchronized boolean shouldDoAndTryLockWhenAction() {
        if (state == IDLE) {
            state = PENDING;
            return true;
        }
        isWaiter.set(Boolean.TRUE);
        return false;
    }

    public <T> void onNext(ObservableEmitter<T> emitter, T data) {
        List<ObservableEmitter> toNotify = new ArrayList<>();
        synchronized (this) {
            if (Boolean.TRUE.equals(isWaiter.get())) {
                isWaiter.remove();
                if (state == PENDING) {
                    waiters.add(emitter);
                    return;
                }
                toNotify.add(emitter);
            } else {
                state = DONE;
                toNotify.add(emitter);
                toNotify.addAll(waiters);
                waiters.clear();
            }
        }
        for (ObservableEmitter e : toNotify) {
            if (!e.isDisposed()) {
                if (data != null) {
                    e.onNext(data);
                }
                e.onComplete();
            }
        }
    }

    public void onError(ObservableEmitter<?> emitter, Throwable throwable) {
        List<ObservableEmitter> toNotify = new ArrayList<>();
        synchronized (this) {
            isWaiter.remove();
            state = IDLE;
            toNotify.add(emitter);
            toNotify.addAll(waiters);
            waiters.clear();
        }
        for (ObservableEmitter e : toNotify) {
            if (!e.isDisposed()) {
                e.onError(throwable);
            }
        }
    }

    /**
     * Lets the next caller load again; callers still waiting keep waiting.
     */
    public synchronized void tryUnlock() {
        state = IDLE;
    }

    /**
     * Forgets the state and the waiting callers.
     */
    public synchronized void release() {
        state = IDLE;
        waiters.clear();
    }

    public String getName() {
        return name;
    }
}
