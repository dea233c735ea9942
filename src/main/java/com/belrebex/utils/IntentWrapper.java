/*
 * Passes objects between components by storing them in one shared SparseArray and putting only an
 * int key into an Intent or Bundle. Keys come from the inherited atomic counter, and each stored
 * object can be read back only once, because reading it removes it.
 */
package com.belrebex.utils;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

//IntentWrapper,把数据包装在SparseArray中传输

public class IntentWrapper extends AtomicInteger {
    /**
     * Maps each issued key to its object until getExtra takes it out.
     */
    private SparseArray<Object> array = new SparseArray<>();

    private IntentWrapper() {
        super(0);
    }

    /**
     * The holder class delays creating the single instance until getInstance first runs, and JVM
     * class initialization creates it only once.
     */
    private static class LazyHolder {
        private static final IntentWrapper INSTANCE = new IntentWrapper();
    }

    private static IntentWrapper getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * 储存数据返回 key
     */
    private int pack(Object obj) {
        // The counter starts at 0 and is incremented before use, so the first key is 1, which
        // never matches the -1 "absent" marker.
        int key = incrementAndGet();
        array.put(key, obj);
        return key;
    }

    /**
     * 根据key取出obj
     * <p>
     * 取出后删除，注意同key不能重复取出
     */
    @SuppressWarnings("unchecked")
    private <T> T unpack(int key) {
        Object obj = array.get(key);
        // A missing key returns null. Only a found entry is deleted, so reading the same key a
        // second time returns null.
        if (obj != null) {
            array.delete(key);
        }
        return (T) obj;
    }

    public static void putExtra(Intent intent, String name, Object obj) {
        if (intent != null) {
            int key = IntentWrapper.getInstance().pack(obj);
            intent.putExtra(name, key);
        }
    }

    public static <T> T getExtra(Intent intent, String name) {
        T object = null;
        if (intent != null) {
            // -1 is both the default and the "no extra" marker. Any other value is looked up and
            // removed.
            int key = intent.getIntExtra(name, -1);
            if (key != -1) {
                object = IntentWrapper.getInstance().unpack(key);
            }
        }
        return object;
    }

    public static void putExtra(Bundle bundle, String name, Object obj) {
        if (bundle != null) {
            int key = IntentWrapper.getInstance().pack(obj);
            bundle.putInt(name, key);
        }
    }

    public static <T> T getExtra(Bundle bundle, String name) {
        T object = null;
        if (bundle != null) {
            int key = bundle.getInt(name, -1);
            if (key != -1) {
                object = IntentWrapper.getInstance().unpack(key);
            }
        }
        return object;
    }
}
