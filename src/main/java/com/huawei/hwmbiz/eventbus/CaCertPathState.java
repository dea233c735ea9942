/*
 * Event wrapping the new CA certificate path, set once in the constructor.
 */
package com.huawei.hwmbiz.eventbus;

/**
 * CA证书路径变化通知
 */
public class CaCertPathState {
    private String caCertPath;

    public CaCertPathState(String caCertPath) {
        this.caCertPath = caCertPath;
    }
}
