package com.huawei.hwmsdk.model.result;

public class UsgTokenAuthInfo {
    private String usgToken;

    public UsgTokenAuthInfo setUsgToken(String usgToken) {
        this.usgToken = usgToken;
        return this;
    }

    public String getUsgToken() {
        return usgToken;
    }
}
