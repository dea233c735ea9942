/*
 * Passes objects between components without serializing them. putExtra stores the object in a
 * process-wide SparseArray under a fresh integer key and puts only that key into the Intent or
 * Bundle. getExtra reads the key back and removes the object from the cache. The singleton's own
 * AtomicInteger value is the key counter.
 */
package com.belrebex.qoffice;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

public class IntentWrapper extends AtomicInteger {
    // 缓存intent数据
    private SparseArray<Object> array = new SparseArray<>();

    /**
     * Holder idiom: the instance is created when getInstance first loads this class.
     */
    private static final class LazyHolder {
        private static final IntentWrapper INSTANCE = new IntentWrapper();
    }

    private IntentWrapper() {
        super(0);
    }

    private static IntentWrapper getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * 将数据存入缓存
     */
    private int pack(Object extra) {
        // Keys count up from 1, so the -1 used by getExtra as "absent" is not produced by early
        // calls.
        int index = incrementAndGet();
        array.put(index, extra);
        return index;
    }

    /**
     * 将数据从缓存中取出
     */
    private <T> T unpack(int index) {
        // Each key can be read once: the entry is deleted on retrieval, so a second getExtra with
        // the same key returns null.
        Object extra = array.get(index);
        if (extra != null) {
            // 取出后移除缓存
            array.delete(index);
        }
        return (T) extra;
    }

    /**
     * 将数据缓存，并将缓存key放在包装后的intent中
     */
    public static void putExtra(Intent intent, String name, Object extra) {
        if (intent != null) {
            intent.putExtra(name, getInstance().pack(extra));
        }
    }

    /**
     * 获取包装后的intent中需要的缓存数据
     */
    public static <T> T getExtra(Intent intent, String name) {
        if (intent == null) {
            return null;
        }
        // A missing name gives -1, and getExtra returns null without touching the cache.
        int index = intent.getIntExtra(name, -1);
        if (index == -1) {
            return null;
        }
        return getInstance().unpack(index);
    }

    /**
     * 将数据缓存，并将缓存key放在包装后的bundle中
     */
    public static void putExtra(Bundle bundle, String name, Object extra) {
        if (bundle != null) {
            bundle.putInt(name, getInstance().pack(extra));
        }
    }

    /**
     * 获取包装后的bundle中需要的缓存数据
     */
    public static <T> T getExtra(Bundle bundle, String name) {
        if (bundle == null) {
            return null;
        }
        int index = bundle.getInt(name, -1);
        if (index == -1) {
            return null;
        }
        return getInstance().unpack(index);
    }

}
