package com.huawei.hwmsdk.model.param;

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
