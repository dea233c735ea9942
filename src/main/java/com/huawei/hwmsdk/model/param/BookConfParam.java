package com.huawei.hwmsdk.model.param;

/**
 * Parameters of the SDK request "book conf param", handed to the native engine: the common
 * conference settings, the start time in seconds and the length in minutes.
 */
public class BookConfParam {
    private ConfCommonParam confCommonParam;

    private long startTime;

    private int confLen;

    public BookConfParam setConfCommonParam(ConfCommonParam confCommonParam) {
        this.confCommonParam = confCommonParam;
        return this;
    }

    public ConfCommonParam getConfCommonParam() {
        return confCommonParam;
    }

    public BookConfParam setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public BookConfParam setConfLen(int confLen) {
        this.confLen = confLen;
        return this;
    }

    public int getConfLen() {
        return confLen;
    }
}
