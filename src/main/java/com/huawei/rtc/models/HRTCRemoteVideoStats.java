/*
 * Mutable holder for one remote user's received video figures, identified by userId. It keeps the
 * same fields as HRTCLocalVideoStats plus buffered. Every setter returns this so a filler can
 * chain calls; numbers never set read as 0 and userId as null.
 */
package com.huawei.rtc.models;

/**
 * Hrtcremote video stats, exchanged with the RTC engine.
 */
public class HRTCRemoteVideoStats {
    /**
     * Null until set; tells which remote user the figures belong to.
     */
    private String userId;
    private int width;
    private int height;
    private int bitRate;
    private int frameRate;
    private int jitter;
    private int packetLoss;
    private int delay;
    /**
     * Stored and returned unchanged; this class applies no unit or range.
     */
    private int buffered;
    /**
     * A long, so totals past Integer.MAX_VALUE (2,147,483,647) do not wrap as an int would.
     */
    private long bytes;

    /**
     * Chained use: new HRTCRemoteVideoStats().setUserId(id).setWidth(1280).setHeight(720) gives
     * getWidth() 1280.
     */
    public HRTCRemoteVideoStats setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public HRTCRemoteVideoStats setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public HRTCRemoteVideoStats setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public HRTCRemoteVideoStats setBitRate(int bitRate) {
        this.bitRate = bitRate;
        return this;
    }

    public int getBitRate() {
        return bitRate;
    }

    public HRTCRemoteVideoStats setFrameRate(int frameRate) {
        this.frameRate = frameRate;
        return this;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public HRTCRemoteVideoStats setJitter(int jitter) {
        this.jitter = jitter;
        return this;
    }

    public int getJitter() {
        return jitter;
    }

    public HRTCRemoteVideoStats setPacketLoss(int packetLoss) {
        this.packetLoss = packetLoss;
        return this;
    }

    public int getPacketLoss() {
        return packetLoss;
    }

    public HRTCRemoteVideoStats setDelay(int delay) {
        this.delay = delay;
        return this;
    }

    public int getDelay() {
        return delay;
    }

    public HRTCRemoteVideoStats setBuffered(int buffered) {
        this.buffered = buffered;
        return this;
    }

    public int getBuffered() {
        return buffered;
    }

    public HRTCRemoteVideoStats setBytes(long bytes) {
        this.bytes = bytes;
        return this;
    }

    public long getBytes() {
        return bytes;
    }
}
