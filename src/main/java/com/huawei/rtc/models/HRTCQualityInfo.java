/*
 * Pairs a network quality level with a user id, a width and a height; setters return this for
 * chaining.
 */
package com.huawei.rtc.models;

import com.huawei.rtc.utils.HRTCEnums.HRTCNetworkQualityLevel;

/**
 * Hrtcquality info, exchanged with the RTC engine.
 */
public class HRTCQualityInfo {
    /**
     * Null until setLevel is called; the enum is kept as given.
     */
    private HRTCNetworkQualityLevel level;
    private String userId;
    /**
     * Width and height are 0 when not set, and no range is checked.
     */
    private int width;
    private int height;

    public HRTCQualityInfo setLevel(HRTCNetworkQualityLevel level) {
        this.level = level;
        return this;
    }

    public HRTCNetworkQualityLevel getLevel() {
        return level;
    }

    public HRTCQualityInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public HRTCQualityInfo setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public HRTCQualityInfo setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getHeight() {
        return height;
    }
}
