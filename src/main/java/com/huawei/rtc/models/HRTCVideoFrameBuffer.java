package com.huawei.rtc.models;

import java.nio.ByteBuffer;

/**
 * The direct buffer that receives a remote user's video frames.
 */
public class HRTCVideoFrameBuffer {
    private String userId;

    private ByteBuffer byteBuffer;

    public HRTCVideoFrameBuffer(String userId, ByteBuffer byteBuffer) {
        this.userId = userId;
        this.byteBuffer = byteBuffer;
    }

    public String getUserId() {
        return userId;
    }

    public ByteBuffer getByteBuffer() {
        return byteBuffer;
    }
}
