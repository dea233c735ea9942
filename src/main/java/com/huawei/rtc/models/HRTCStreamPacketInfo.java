/*
 * Reports a received packet count for one user's stream, with isAux telling which of that user's
 * streams it is; setters return this for chaining.
 */
package com.huawei.rtc.models;

/**
 * Hrtcstream packet info, exchanged with the RTC engine.
 */
public class HRTCStreamPacketInfo {
    private String userId;
    /**
     * False when setIsAux is never called.
     */
    private boolean isAux;
    /**
     * A long, so large counts do not wrap.
     */
    private long recvPacketCount;

    public HRTCStreamPacketInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public HRTCStreamPacketInfo setIsAux(boolean isAux) {
        this.isAux = isAux;
        return this;
    }

    public boolean getIsAux() {
        return isAux;
    }

    public HRTCStreamPacketInfo setRecvPacketCount(long recvPacketCount) {
        this.recvPacketCount = recvPacketCount;
        return this;
    }

    public long getRecvPacketCount() {
        return recvPacketCount;
    }
}
