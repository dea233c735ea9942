/*
 * Event carrying the CA check setting as a String, not a boolean, exactly as passed.
 */
package com.huawei.hwmbiz.eventbus;

/**
 * 是否校验CA证书设置
 */
public class IsSupportCACertCheckState {
    private String isSupportCACertCheck;

    public IsSupportCACertCheckState(String isSupportCACertCheck) {
        this.isSupportCACertCheck = isSupportCACertCheck;
    }
}
