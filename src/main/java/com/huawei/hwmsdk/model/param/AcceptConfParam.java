package com.huawei.hwmsdk.model.param;

/**
 * Parameters of the SDK request "accept conf param", handed to the native engine.
 */
public class AcceptConfParam {
    private int confHandle;

    public AcceptConfParam setConfHandle(int confHandle) {
        this.confHandle = confHandle;
        return this;
    }

    public int getConfHandle() {
        return confHandle;
    }
}
