package com.huawei.hwmsdk.model.result;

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
