/*
 * Mutable holder for one remote user's received audio figures, identified by userId. It keeps the
 * same fields as HRTCLocalAudioStats, but with recvVEL in place of sendVEL. Every setter returns
 * this for chaining; any number never set reads as 0 and userId as null.
 */
package com.huawei.rtc.models;

/**
 * Hrtcremote audio stats, exchanged with the RTC engine.
 */
public class HRTCRemoteAudioStats {
    /**
     * Null until set; tells which remote user the figures belong to.
     */
    private String userId;
    private int sampleRate;
    private int channels;
    /**
     * Stored and returned unchanged; no range is enforced.
     */
    private int recvVEL;
    private int bitRate;
    private int jitter;
    private int packetLoss;
    private int delay;
    /**
     * A long, so counts past Integer.MAX_VALUE (2,147,483,647) do not wrap.
     */
    private long bytes;

    /**
     * Chained use: new HRTCRemoteAudioStats().setUserId(id).setBitRate(b).setPacketLoss(p).
     */
    public HRTCRemoteAudioStats setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public HRTCRemoteAudioStats setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public HRTCRemoteAudioStats setChannels(int channels) {
        this.channels = channels;
        return this;
    }

    public int getChannels() {
        return channels;
    }

    public HRTCRemoteAudioStats setRecvVEL(int recvVEL) {
        this.recvVEL = recvVEL;
        return this;
    }

    public int getRecvVEL() {
        return recvVEL;
    }

    public HRTCRemoteAudioStats setBitRate(int bitRate) {
        this.bitRate = bitRate;
        return this;
    }

    public int getBitRate() {
        return bitRate;
    }

    public HRTCRemoteAudioStats setJitter(int jitter) {
        this.jitter = jitter;
        return this;
    }

    public int getJitter() {
        return jitter;
    }

    public HRTCRemoteAudioStats setPacketLoss(int packetLoss) {
        this.packetLoss = packetLoss;
        return this;
    }

    public int getPacketLoss() {
        return packetLoss;
    }

    public HRTCRemoteAudioStats setDelay(int delay) {
        this.delay = delay;
        return this;
    }

    public int getDelay() {
        return delay;
    }

    public HRTCRemoteAudioStats setBytes(long bytes) {
        this.bytes = bytes;
        return this;
    }

    public long getBytes() {
        return bytes;
    }
}
