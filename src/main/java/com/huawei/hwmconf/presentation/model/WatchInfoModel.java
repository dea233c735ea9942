package com.huawei.hwmconf.presentation.model;

public class WatchInfoModel {
    private int mode;

    private int userId;

    public WatchInfoModel() {
    }

    public WatchInfoModel(int value, int value2) {
        this.mode = value;
        this.userId = value2;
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
