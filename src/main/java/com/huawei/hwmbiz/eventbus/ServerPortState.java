/*
 * Event wrapping the port as a boxed Integer, so the port can be null and getServerPort may return
 * null.
 */
package com.huawei.hwmbiz.eventbus;

/**
 * 服务器端口设置通知
 */
public class ServerPortState {
    private Integer serverPort;

    public ServerPortState(Integer serverPort) {
        this.serverPort = serverPort;
    }

    public Integer getServerPort() {
        return serverPort;
    }

}
