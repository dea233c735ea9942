package com.huawei.hwmsdk.common;

/**
 * Base of the Java wrappers around one native API object, known by its native pointer.
 */
public class SdkApi {
    private long cPointer;

    public SdkApi(long cPointer) {
        this.cPointer = cPointer;
    }

    public long getcPointer() {
        return cPointer;
    }
}
