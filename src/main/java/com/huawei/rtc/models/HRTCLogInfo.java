package com.huawei.rtc.models;

/**
 * Log settings of the RTC engine: level and folder.
 */
public class HRTCLogInfo {
    /**
     * Log level; the native engine takes the ordinal.
     */
    public enum HRTCLogLevel {
        HRTC_LOG_LEVEL_ERROR,
        HRTC_LOG_LEVEL_WARNING,
        HRTC_LOG_LEVEL_INFO,
        HRTC_LOG_LEVEL_DEBUG
    }

    private HRTCLogLevel level;

    private String path;

    public HRTCLogInfo setLevel(HRTCLogLevel level) {
        this.level = level;
        return this;
    }

    public HRTCLogLevel getLevel() {
        return level;
    }

    public HRTCLogInfo setPath(String path) {
        this.path = path;
        return this;
    }

    public String getPath() {
        return path;
    }
}
