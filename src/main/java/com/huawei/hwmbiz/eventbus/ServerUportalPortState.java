/*
 * Event wrapping the port as a primitive int, so the port is never null.
 */
package com.huawei.hwmbiz.eventbus;

/**
 * 服务器端口变化通知
 */
public class ServerUportalPortState {
    private int serverPort;

    public ServerUportalPortState(int serverPort) {
        this.serverPort = serverPort;
    }
}
