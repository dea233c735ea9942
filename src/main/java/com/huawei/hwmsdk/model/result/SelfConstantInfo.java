package com.huawei.hwmsdk.model.result;

/**
 * Self constant info, as the native engine reports it in JSON.
 */
public class SelfConstantInfo {
    private int userId;
    private String number;

    public SelfConstantInfo setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public int getUserId() {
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
