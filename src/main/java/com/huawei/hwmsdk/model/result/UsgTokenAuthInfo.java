package com.huawei.hwmsdk.model.result;

/**
 * Usg token auth info, as the native engine reports it in JSON.
 */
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
