package com.huawei.hwmbiz.eventbus;

public class ServerPortState {
    private Integer serverPort;

    public ServerPortState(Integer serverPort) {
        this.serverPort = serverPort;
    }

    public Integer getServerPort() {
        return serverPort;
    }

}
