/*
 * Encoder settings for one video stream, chosen by a StreamType: width and height, target and
 * minimum frame rate, target and minimum bitrate, and a flag for resolution adjustment. Setters
 * return this for chaining, and every value is stored as passed.
 */
package com.huawei.rtc.models;

import com.huawei.hwmsdk.enums.StreamType;

/**
 * Hrtcvideo enc param, exchanged with the RTC engine.
 */
public class HRTCVideoEncParam {
    /**
     * Null until set; the other fields describe the stream this names.
     */
    private StreamType streamType;
    private int width;
    private int height;
    private int frameRate;
    /**
     * Minimums are stored on their own: nothing checks minFrameRate <= frameRate or minBitrate <=
     * bitrate, e.g. frameRate 15 with minFrameRate 30 is kept as given.
     */
    private int minFrameRate;
    private int bitrate;
    private int minBitrate;
    /**
     * False when setDisableAdjustRes is never called.
     */
    private boolean disableAdjustRes;

    public HRTCVideoEncParam setStreamType(StreamType streamType) {
        this.streamType = streamType;
        return this;
    }

    public StreamType getStreamType() {
        return streamType;
    }

    /**
     * Chained use: new
     * HRTCVideoEncParam().setStreamType(t).setWidth(1280).setHeight(720).setBitrate(b).
     */
    public HRTCVideoEncParam setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public HRTCVideoEncParam setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public HRTCVideoEncParam setFrameRate(int frameRate) {
        this.frameRate = frameRate;
        return this;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public HRTCVideoEncParam setMinFrameRate(int minFrameRate) {
        this.minFrameRate = minFrameRate;
        return this;
    }

    public int getMinFrameRate() {
        return minFrameRate;
    }

    public HRTCVideoEncParam setBitrate(int bitrate) {
        this.bitrate = bitrate;
        return this;
    }

    public int getBitrate() {
        return bitrate;
    }

    public HRTCVideoEncParam setMinBitrate(int minBitrate) {
        this.minBitrate = minBitrate;
        return this;
    }

    public int getMinBitrate() {
        return minBitrate;
    }

    public HRTCVideoEncParam setDisableAdjustRes(boolean disableAdjustRes) {
        this.disableAdjustRes = disableAdjustRes;
        return this;
    }

    public boolean getDisableAdjustRes() {
        return disableAdjustRes;
    }
}
