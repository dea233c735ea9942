/*
 * Carries one block of audio: its frame type, sample rate, channel count, bytes per sample, size
 * and the ByteBuffer holding the samples. The constructor sets all six fields and there are no
 * setters.
 */
package com.huawei.rtc.models;

import com.huawei.rtc.utils.HRTCEnums;

import java.nio.ByteBuffer;

/**
 * One block of recorded audio handed to the app.
 */
public class HRTCAudioFrame {
    private HRTCEnums.HRTCAudioFrameType type;

    private int sampleRate;

    private int channels;

    private int bytesPerSample;

    private int size;

    /**
     * Stored as passed, not copied; getBuffer returns this same object, so relative reads move its
     * position for every holder.
     */
    private ByteBuffer buffer;

    /**
     * Nothing is checked, and size is kept as given rather than worked out from channels or
     * bytesPerSample.
     */
    public HRTCAudioFrame(HRTCEnums.HRTCAudioFrameType type, int sampleRate, int channels, int bytesPerSample,
        int size, ByteBuffer buffer) {
        this.type = type;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bytesPerSample = bytesPerSample;
        this.size = size;
        this.buffer = buffer;
    }

    public HRTCEnums.HRTCAudioFrameType getType() {
        return type;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannels() {
        return channels;
    }

    public int getBytesPerSample() {
        return bytesPerSample;
    }

    public int getSize() {
        return size;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }
}
