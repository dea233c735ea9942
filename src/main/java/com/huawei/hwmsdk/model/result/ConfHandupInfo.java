package com.huawei.hwmsdk.model.result;

/**
 * Conf handup info, as the native engine reports it in JSON.
 */
public class ConfHandupInfo {
    private int handupCount;
    private String handupName;

    public ConfHandupInfo setHandupCount(int handupCount) {
        this.handupCount = handupCount;
        return this;
    }

    public int getHandupCount() {
        return handupCount;
    }

    public ConfHandupInfo setHandupName(String handupName) {
        this.handupName = handupName;
        return this;
    }

    public String getHandupName() {
        return handupName;
    }
}
