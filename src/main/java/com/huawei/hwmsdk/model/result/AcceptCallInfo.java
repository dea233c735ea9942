package com.huawei.hwmsdk.model.result;

public class AcceptCallInfo {
    private boolean isCamOn;

    public AcceptCallInfo setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public boolean getIsCamOn() {
        return isCamOn;
    }
}
