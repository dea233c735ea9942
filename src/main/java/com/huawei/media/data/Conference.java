package com.huawei.media.data;

/**
 * The data conference engine of the process: log settings, start and stop, server ping.
 */
public final class Conference {
    private static final Conference INSTANCE = new Conference();

    private PingCallback pingCallback;

    private Conference() {
    }

    public static Conference getInstance() {
        return INSTANCE;
    }

    public void setPingCallback(PingCallback pingCallback) {
        this.pingCallback = pingCallback;
    }

    public native void SetLocalIp(String localIP);
}
