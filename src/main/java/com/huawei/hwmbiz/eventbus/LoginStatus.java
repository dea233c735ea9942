package com.huawei.hwmbiz.eventbus;

public class LoginStatus {
    private int loginstatus;

    public LoginStatus(int value) {
        this.loginstatus = value;
    }

    public int getLoginstatus() {
        return loginstatus;
    }

}
