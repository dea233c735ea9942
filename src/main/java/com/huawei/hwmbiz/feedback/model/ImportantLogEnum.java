package com.huawei.hwmbiz.feedback.model;

/**
 * Log files kept when feedback packs the cut log set, by file name prefix: the names the app's
 * own log writers use (SDK log meeting.txt, IM log ecs.txt, KMC log folder kmc).
 */
public enum ImportantLogEnum {
    MEETING_LOG("meeting"),
    ECS_LOG("ecs"),
    KMC_LOG("kmc");

    private final String logName;

    ImportantLogEnum(String logName) {
        this.logName = logName;
    }

    public String getLogName() {
        return logName;
    }
}
