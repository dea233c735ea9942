package com.huawei.hwmconf.sdk.model.conf.entity;

public enum MeetingType {
    CONF_AUDIO(0),
    CONF_VIDEO(1);

    private final int value;

    MeetingType(int value) {
        this.value = value;
    }
}
