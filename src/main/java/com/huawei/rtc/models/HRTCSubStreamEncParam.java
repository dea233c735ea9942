/*
 * Holds the frame rate, width, height and bitrate for a sub stream's encoder; setters return this,
 * so all four can be set in one chain.
 */
package com.huawei.rtc.models;

/**
 * Hrtcsub stream enc param, exchanged with the RTC engine.
 */
public class HRTCSubStreamEncParam {
    /**
     * All four fields start at 0, and no range is checked.
     */
    private int frameRate;
    private int width;
    private int height;
    /**
     * Spelled bitrate, as in HRTCVideoEncParam, not bitRate as in the stats classes.
     */
    private int bitrate;

    public HRTCSubStreamEncParam setFrameRate(int frameRate) {
        this.frameRate = frameRate;
        return this;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public HRTCSubStreamEncParam setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public HRTCSubStreamEncParam setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public HRTCSubStreamEncParam setBitrate(int bitrate) {
        this.bitrate = bitrate;
        return this;
    }

    public int getBitrate() {
        return bitrate;
    }
}
