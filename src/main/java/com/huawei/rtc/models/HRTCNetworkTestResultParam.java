/*
 * Holds the measured bit rate, packet loss, delay and jitter for one direction of a network test.
 * HRTCNetworkTestResult keeps one instance for the uplink and one for the downlink.
 */
package com.huawei.rtc.models;

/**
 * Hrtcnetwork test result param, exchanged with the RTC engine.
 */
public class HRTCNetworkTestResultParam {
    private int bitRate;
    private int packetLoss;
    private int delay;
    private int jitter;

    /**
     * Setters return this, so one line fills all four:
     * setBitRate(b).setPacketLoss(p).setDelay(d).setJitter(j).
     */
    public HRTCNetworkTestResultParam setBitRate(int bitRate) {
        this.bitRate = bitRate;
        return this;
    }

    public int getBitRate() {
        return bitRate;
    }

    public HRTCNetworkTestResultParam setPacketLoss(int packetLoss) {
        this.packetLoss = packetLoss;
        return this;
    }

    public int getPacketLoss() {
        return packetLoss;
    }

    public HRTCNetworkTestResultParam setDelay(int delay) {
        this.delay = delay;
        return this;
    }

    public int getDelay() {
        return delay;
    }

    public HRTCNetworkTestResultParam setJitter(int jitter) {
        this.jitter = jitter;
        return this;
    }

    public int getJitter() {
        return jitter;
    }
}
