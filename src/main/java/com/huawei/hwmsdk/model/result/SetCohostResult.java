package com.huawei.hwmsdk.model.result;

/**
 * Set cohost result, as the native engine reports it in JSON.
 */
public class SetCohostResult {
    private boolean isSetCoHost;

    public SetCohostResult setIsSetCoHost(boolean isSetCoHost) {
        this.isSetCoHost = isSetCoHost;
        return this;
    }

    public boolean getIsSetCoHost() {
        return isSetCoHost;
    }
}
