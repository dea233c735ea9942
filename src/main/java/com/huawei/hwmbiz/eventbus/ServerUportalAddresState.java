/*
 * Event carrying the uportal server address as given, read back through getServerAddress.
 */
package com.huawei.hwmbiz.eventbus;

/**
 * uportal 服务器地址通知
 */
public class ServerUportalAddresState {
    private String serverAddress;

    public ServerUportalAddresState(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public String getServerAddress() {
        return serverAddress;
    }

}
