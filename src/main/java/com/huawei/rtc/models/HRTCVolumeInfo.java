/*
 * Pairs a user id with a volume value; setters return this for chaining.
 */
package com.huawei.rtc.models;

/**
 * Hrtcvolume info, exchanged with the RTC engine.
 */
public class HRTCVolumeInfo {
    private String userId;
    /**
     * An int stored as given; no range is enforced.
     */
    private int volume;

    public HRTCVolumeInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public HRTCVolumeInfo setVolume(int volume) {
        this.volume = volume;
        return this;
    }

    public int getVolume() {
        return volume;
    }
}
