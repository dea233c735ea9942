/*
 * Holds one set of video statistics in nine private fields, each stored by a setter that returns
 * this so calls chain, and returned unchanged by its getter. No field is derived from another and
 * none is validated, so a bitRate, frameRate or packetLoss of any int, including a negative one,
 * is kept as given.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Video stats info, as the native engine reports it in JSON.
 */
public class VideoStatsInfo {
    /**
     * isLocalData reads false until set, the same as an explicit false.
     */
    private boolean isLocalData;
    /**
     * codecName, resolution and name are strings that stay null until set; resolution is held as
     * text, not as separate width and height.
     */
    private String codecName;
    private int bitRate;
    private String resolution;
    private int frameRate;
    /**
     * No unit is fixed here for packetLoss, delay or jitter.
     */
    private int packetLoss;
    private int delay;
    private int jitter;
    private String name;

    public VideoStatsInfo setIsLocalData(boolean isLocalData) {
        this.isLocalData = isLocalData;
        return this;
    }

    public boolean getIsLocalData() {
        return isLocalData;
    }

    public VideoStatsInfo setCodecName(String codecName) {
        this.codecName = codecName;
        return this;
    }

    public String getCodecName() {
        return codecName;
    }

    public VideoStatsInfo setBitRate(int bitRate) {
        this.bitRate = bitRate;
        return this;
    }

    public int getBitRate() {
        return bitRate;
    }

    public VideoStatsInfo setResolution(String resolution) {
        this.resolution = resolution;
        return this;
    }

    public String getResolution() {
        return resolution;
    }

    public VideoStatsInfo setFrameRate(int frameRate) {
        this.frameRate = frameRate;
        return this;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public VideoStatsInfo setPacketLoss(int packetLoss) {
        this.packetLoss = packetLoss;
        return this;
    }

    public int getPacketLoss() {
        return packetLoss;
    }

    public VideoStatsInfo setDelay(int delay) {
        this.delay = delay;
        return this;
    }

    public int getDelay() {
        return delay;
    }

    public VideoStatsInfo setJitter(int jitter) {
        this.jitter = jitter;
        return this;
    }

    public int getJitter() {
        return jitter;
    }

    public VideoStatsInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }
}
