package com.huawei.media.data;

/**
 * Receives the result of pinging the candidate servers: the best one and the status.
 */
public interface PingCallback {
    void pingMsgNotify(int bestServerID, String bestServerAddress, int status, int reserved1, int reserved2,
        int reserved3);
}
