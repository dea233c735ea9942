package com.huawei.hwmconf.presentation.model;

public class ConfAttendeeEntity {
    private String userId;

    private boolean self;

    public ConfAttendeeEntity() {
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isSelf() {
        return self;
    }

    public String getUserId() {
        return userId;
    }

    public static android.graphics.drawable.Drawable getSignalImage(int value) {
        return null;
    }

}
