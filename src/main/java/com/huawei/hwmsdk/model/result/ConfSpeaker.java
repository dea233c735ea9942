package com.huawei.hwmsdk.model.result;

/**
 * Conf speaker, as the native engine reports it in JSON.
 */
public class ConfSpeaker {
    private String userId;
    private String name;

    public ConfSpeaker setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public ConfSpeaker setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }
}
