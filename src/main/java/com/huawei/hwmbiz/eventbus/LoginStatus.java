/*
 * Event wrapping one int status, stored without a range check and read back through
 * getLoginstatus.
 */
package com.huawei.hwmbiz.eventbus;

/**
 * 登录状态通知, 值为 LoginInfoModel.LoginStatus 的序号
 */
public class LoginStatus {
    private int loginstatus;

    public LoginStatus(int value) {
        this.loginstatus = value;
    }

    public int getLoginstatus() {
        return loginstatus;
    }

}
