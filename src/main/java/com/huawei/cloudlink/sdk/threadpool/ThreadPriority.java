package com.huawei.cloudlink.sdk.threadpool;

/**
 * Priority of a pooled task; later constants come first.
 */
public enum ThreadPriority {
    LOW,
    NORMAL,
    IMMEDIATE
}
