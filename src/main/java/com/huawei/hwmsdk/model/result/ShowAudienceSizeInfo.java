package com.huawei.hwmsdk.model.result;

/**
 * Show audience size info, as the native engine reports it in JSON.
 */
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
