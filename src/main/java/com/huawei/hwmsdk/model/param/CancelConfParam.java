package com.huawei.hwmsdk.model.param;

/**
 * Parameters of the SDK request "cancel conf": the conference to cancel.
 */
public class CancelConfParam {
    private String confId;

    public CancelConfParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }
}
