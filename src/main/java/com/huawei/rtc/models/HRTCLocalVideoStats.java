/*
 * Mutable holder for the local video stream's figures: size, bit rate, frame rate, jitter, packet
 * loss, delay and byte count. Each setter returns this for chaining, and any field left unset
 * reads as 0.
 */
package com.huawei.rtc.models;

/**
 * Hrtclocal video stats, exchanged with the RTC engine.
 */
public class HRTCLocalVideoStats {
    /**
     * Width and height are stored separately; no aspect ratio or minimum is checked.
     */
    private int width;
    private int height;
    private int bitRate;
    private int frameRate;
    private int jitter;
    private int packetLoss;
    private int delay;
    /**
     * A long, so totals past Integer.MAX_VALUE (2,147,483,647) do not wrap the way an int would.
     */
    private long bytes;

    /**
     * Chained use: new HRTCLocalVideoStats().setWidth(640).setHeight(360) gives getWidth() 640 and
     * getHeight() 360.
     */
    public HRTCLocalVideoStats setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public HRTCLocalVideoStats setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public HRTCLocalVideoStats setBitRate(int bitRate) {
        this.bitRate = bitRate;
        return this;
    }

    public int getBitRate() {
        return bitRate;
    }

    public HRTCLocalVideoStats setFrameRate(int frameRate) {
        this.frameRate = frameRate;
        return this;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public HRTCLocalVideoStats setJitter(int jitter) {
        this.jitter = jitter;
        return this;
    }

    public int getJitter() {
        return jitter;
    }

    public HRTCLocalVideoStats setPacketLoss(int packetLoss) {
        this.packetLoss = packetLoss;
        return this;
    }

    public int getPacketLoss() {
        return packetLoss;
    }

    public HRTCLocalVideoStats setDelay(int delay) {
        this.delay = delay;
        return this;
    }

    public int getDelay() {
        return delay;
    }

    public HRTCLocalVideoStats setBytes(long bytes) {
        this.bytes = bytes;
        return this;
    }

    public long getBytes() {
        return bytes;
    }
}
