package com.huawei.hwmsdk.model.param;

/**
 * Parameters of the SDK request "join conf param", handed to the native engine.
 */
public class JoinConfParam {
    private String confAccessNum;
    private String confId;

    public JoinConfParam setConfAccessNum(String confAccessNum) {
        this.confAccessNum = confAccessNum;
        return this;
    }

    public String getConfAccessNum() {
        return confAccessNum;
    }

    public JoinConfParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }
}
