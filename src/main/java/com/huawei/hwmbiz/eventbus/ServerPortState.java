package com.huawei.hwmbiz.eventbus;

public class ServerPortState {
    private Object serverPort;

    public ServerPortState(Object obj) {
        this.serverPort = obj;
    }

    public Object getServerPort() {
        return serverPort;
    }

}
