package com.huawei.hwmsdk.model.result;

/**
 * Login state info, as the native engine reports it in JSON.
 */
public class LoginStateInfo {
    private String uuid;

    public LoginStateInfo setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public String getUuid() {
        return uuid;
    }
}
