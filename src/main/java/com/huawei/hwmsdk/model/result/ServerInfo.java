/*
 * Holds a server address string and a port int, set by chaining setters that return this and read
 * back unchanged by the getters.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Server info, as the native engine reports it in JSON.
 */
public class ServerInfo {
    private String serverAddr;
    /**
     * The port is not range-checked.
     */
    private int serverPort;

    public ServerInfo setServerAddr(String serverAddr) {
        this.serverAddr = serverAddr;
        return this;
    }

    public String getServerAddr() {
        return serverAddr;
    }

    public ServerInfo setServerPort(int serverPort) {
        this.serverPort = serverPort;
        return this;
    }

    public int getServerPort() {
        return serverPort;
    }
}
