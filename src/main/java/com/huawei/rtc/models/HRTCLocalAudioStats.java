/*
 * Mutable holder for the local audio stream's figures: sample rate, channels, sendVEL, bit rate,
 * jitter, packet loss, delay and byte count. Every setter returns this so a filler can chain all
 * eight calls; fields never set stay 0.
 */
package com.huawei.rtc.models;

/**
 * Hrtclocal audio stats, exchanged with the RTC engine.
 */
public class HRTCLocalAudioStats {
    private int sampleRate;
    private int channels;
    /**
     * Stored and returned unchanged; no range is enforced.
     */
    private int sendVEL;
    private int bitRate;
    private int jitter;
    private int packetLoss;
    private int delay;
    /**
     * A long, so it holds counts past Integer.MAX_VALUE (2,147,483,647), where the int fields
     * would wrap.
     */
    private long bytes;

    /**
     * No validation: zero or negative values are stored as given, e.g. setSampleRate(0) leaves
     * getSampleRate() returning 0.
     */
    public HRTCLocalAudioStats setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public HRTCLocalAudioStats setChannels(int channels) {
        this.channels = channels;
        return this;
    }

    public int getChannels() {
        return channels;
    }

    public HRTCLocalAudioStats setSendVEL(int sendVEL) {
        this.sendVEL = sendVEL;
        return this;
    }

    public int getSendVEL() {
        return sendVEL;
    }

    public HRTCLocalAudioStats setBitRate(int bitRate) {
        this.bitRate = bitRate;
        return this;
    }

    public int getBitRate() {
        return bitRate;
    }

    public HRTCLocalAudioStats setJitter(int jitter) {
        this.jitter = jitter;
        return this;
    }

    public int getJitter() {
        return jitter;
    }

    public HRTCLocalAudioStats setPacketLoss(int packetLoss) {
        this.packetLoss = packetLoss;
        return this;
    }

    public int getPacketLoss() {
        return packetLoss;
    }

    public HRTCLocalAudioStats setDelay(int delay) {
        this.delay = delay;
        return this;
    }

    public int getDelay() {
        return delay;
    }

    public HRTCLocalAudioStats setBytes(long bytes) {
        this.bytes = bytes;
        return this;
    }

    public long getBytes() {
        return bytes;
    }
}
