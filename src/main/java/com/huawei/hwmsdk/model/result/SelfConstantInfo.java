package com.huawei.hwmsdk.model.result;

public class SelfConstantInfo {
    private String userId;
    private String number;

    public SelfConstantInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public SelfConstantInfo setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getNumber() {
        return number;
    }
}
