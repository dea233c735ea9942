package com.huawei.hwmconf.presentation.model;

/**
 * A request to watch (select) one attendee's video: mode 1 locks watching on userId, mode 0
 * cancels the lock.
 */
public class WatchInfoModel {
    private int mode;

    private int userId;

    public WatchInfoModel() {
    }

    public WatchInfoModel(int userId, int mode) {
        this.userId = userId;
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public int getUserId() {
        return userId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
