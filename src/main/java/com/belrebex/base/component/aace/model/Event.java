/*
 * Wraps a ReentrantLock and a single Condition created from it. timeWait gives up the lock while
 * blocked and takes it back before returning, so the caller still holds the lock afterwards.
 */
package com.belrebex.base.component.aace.model;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 锁加条件等待：等待与通知都须在lock()之后调用
 */
public class Event {

    public void lock() {
        lock_.lock();
    }

    public void unlock() {
        lock_.unlock();
    }

    /**
     * 等待通知或超时
     *
     * @param timeout 超时时间(毫秒)
     * @return 返回true表示收到通知，false表示超时
     */
    public boolean timeWait(int timeout) {
        try {
            // An interrupt is reported as false, the same as a timeout.
            return cond_.await(timeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            return false;
        }
    }

    public void signal() {
        cond_.signal();
    }

    public void broadcast() {
        cond_.signalAll();
    }

    protected ReentrantLock lock_ = new ReentrantLock();
    protected Condition cond_ = lock_.newCondition();
}
