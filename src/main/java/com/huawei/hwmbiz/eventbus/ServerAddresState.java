/*
 * Event wrapping the new server address string, set once in the constructor.
 */
package com.huawei.hwmbiz.eventbus;

/**
 * 服务器地址变化通知
 */
public class ServerAddresState {
    private String serverAddress;

    public ServerAddresState(String serverAddress) {
        this.serverAddress = serverAddress;
    }
}
