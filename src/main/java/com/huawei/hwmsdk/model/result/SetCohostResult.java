package com.huawei.hwmsdk.model.result;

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
