package com.huawei.hwmsdk.model.result;

/**
 * Accept call info, as the native engine reports it in JSON.
 */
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
