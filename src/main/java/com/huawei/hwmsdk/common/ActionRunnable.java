package com.huawei.hwmsdk.common;

/**
 * Side effect run with the parsed result of an SDK call, before or after the caller's callback.
 */
public interface ActionRunnable {
    void run(Object data);
}
