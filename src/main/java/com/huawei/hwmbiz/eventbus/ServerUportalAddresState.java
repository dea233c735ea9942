package com.huawei.hwmbiz.eventbus;

public class ServerUportalAddresState {
    private String serverAddress;

    public ServerUportalAddresState(Object obj) {
        this.serverAddress = (String) obj;
    }

    public String getServerAddress() {
        return serverAddress;
    }

}
