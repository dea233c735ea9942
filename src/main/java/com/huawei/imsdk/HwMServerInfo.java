/*
 * Holds the IM server's host, port and proxy, which the constructor fixes; the SNI server name
 * stays null until setSniServerName is called.
 */
package com.huawei.imsdk;

/**
 * The IM server to log in to.
 */
public class HwMServerInfo {
    private String host;

    private int port;

    private String proxy;

    private String sniServerName;

    public HwMServerInfo(String host, int port, String proxy) {
        this.host = host;
        this.port = port;
        this.proxy = proxy;
    }

    public void setSniServerName(String sniServerName) {
        this.sniServerName = sniServerName;
    }
}
