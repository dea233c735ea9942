package com.huawei.hwmsdk.model.result;

public class ShowAudienceSizeInfo {
    private int actualAudienceSize;

    public ShowAudienceSizeInfo setActualAudienceSize(int actualAudienceSize) {
        this.actualAudienceSize = actualAudienceSize;
        return this;
    }

    public int getActualAudienceSize() {
        return actualAudienceSize;
    }
}
