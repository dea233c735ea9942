/*
 * Describes one video frame by format, width and height, with its pixels held in a byte array, a
 * ByteBuffer or both. Setters return this for chaining.
 */
package com.huawei.rtc.models;

import com.huawei.rtc.utils.HRTCEnums.HRTCVideoFrameFormat;
import java.nio.ByteBuffer;

/**
 * Hrtcvideo frame, exchanged with the RTC engine.
 */
public class HRTCVideoFrame {
    private HRTCVideoFrameFormat format;
    /**
     * Kept by reference, not copied; changes the caller makes after setVideoData show through
     * getVideoData.
     */
    private byte[] videoData;
    private int width;
    private int height;
    /**
     * Independent of videoData; either, both or neither may be set, so readers must check for
     * null.
     */
    private ByteBuffer buffer;

    public HRTCVideoFrame setFormat(HRTCVideoFrameFormat format) {
        this.format = format;
        return this;
    }

    public HRTCVideoFrameFormat getFormat() {
        return format;
    }

    public HRTCVideoFrame setVideoData(byte[] videoData) {
        this.videoData = videoData;
        return this;
    }

    public byte[] getVideoData() {
        return videoData;
    }

    public HRTCVideoFrame setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public HRTCVideoFrame setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public HRTCVideoFrame setBuffer(ByteBuffer buffer) {
        this.buffer = buffer;
        return this;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }
}
