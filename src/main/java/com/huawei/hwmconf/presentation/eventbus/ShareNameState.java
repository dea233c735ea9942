package com.huawei.hwmconf.presentation.eventbus;

/**
 * Posted when the sharing attendee changes: his user id and name.
 */
public class ShareNameState {
    private int userId;

    private String name;

    public ShareNameState(int userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

}
