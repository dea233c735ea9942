/*
 * Holds one audio statistics sample: the codec name, bit rate, packet loss, delay and jitter, plus
 * a flag telling whether the sample describes local data. Setters chain by returning this.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Audio stats info, as the native engine reports it in JSON.
 */
public class AudioStatsInfo {
    private String codecName;
    /**
     * The numeric statistics are stored as raw ints with no unit conversion or range check, so a
     * value of 0 can mean either a measured zero or a field that was never set.
     */
    private int bitRate;
    private boolean isLocalData;
    private int packetLoss;
    private int delay;
    private int jitter;

    public AudioStatsInfo setCodecName(String codecName) {
        this.codecName = codecName;
        return this;
    }

    public String getCodecName() {
        return codecName;
    }

    public AudioStatsInfo setBitRate(int bitRate) {
        this.bitRate = bitRate;
        return this;
    }

    public int getBitRate() {
        return bitRate;
    }

    public AudioStatsInfo setIsLocalData(boolean isLocalData) {
        this.isLocalData = isLocalData;
        return this;
    }

    public boolean getIsLocalData() {
        return isLocalData;
    }

    public AudioStatsInfo setPacketLoss(int packetLoss) {
        this.packetLoss = packetLoss;
        return this;
    }

    public int getPacketLoss() {
        return packetLoss;
    }

    public AudioStatsInfo setDelay(int delay) {
        this.delay = delay;
        return this;
    }

    public int getDelay() {
        return delay;
    }

    public AudioStatsInfo setJitter(int jitter) {
        this.jitter = jitter;
        return this;
    }

    public int getJitter() {
        return jitter;
    }
}
