package com.huawei.hwmsdk.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Base of the objects the native layer calls back. Each one gets a handle (its "pointer") that is
 * handed to the native setters; the native side finds the object again through that handle.
 */
public class BaseCallback {
    private static final AtomicLong NEXT_POINTER = new AtomicLong(1);

    private static final Map<Long, BaseCallback> CALLBACKS = new ConcurrentHashMap<>();

    private final String name;

    private final long cPointer;

    public BaseCallback(String name) {
        this.name = name;
        this.cPointer = NEXT_POINTER.getAndIncrement();
        CALLBACKS.put(cPointer, this);
    }

    public long getcPointer() {
        return cPointer;
    }

    public String getName() {
        return name;
    }

    /**
     * The callback object registered under the given handle, or null.
     */
    public static BaseCallback fromPointer(long cPointer) {
        return CALLBACKS.get(cPointer);
    }
}
