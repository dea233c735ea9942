/*
 * Process-wide handle on the data conference engine, created eagerly as one instance. Its native
 * methods set logging, paths and DPI, start and exit the SDK, and ping servers. It also keeps a
 * PingCallback that setPingCallback replaces.
 */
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

    public native void setPath(String logPath, String tempPath);

    public native void setLogMaxFileSize(int maxSize);

    public native void setDpi(int xDpi, int yDpi);

    public native void setLogLevel(int logLevel, int consoleLevel);

    public native int initSDK(boolean isMultiThread, int deviceType);

    public native void exitSDK();

    /**
     * count is passed separately from ipList, so the caller must keep it matching the array's
     * length.
     */
    public native int pingIpList(String[] ipList, int count, int reserved, int timeout);
}
