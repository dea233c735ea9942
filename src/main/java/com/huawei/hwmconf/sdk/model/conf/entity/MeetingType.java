package com.huawei.hwmconf.sdk.model.conf.entity;

/**
 * Media type chosen when booking or editing a conference; the id is the SDK's ConfMediaType value.
 */
public enum MeetingType {
    CONF_VIDEO(0),
    CONF_AUDIO(1);

    private final int id;

    MeetingType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
