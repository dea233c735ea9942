package com.huawei.hwmbiz.eventbus;

public class UuidState {
    private String uuid;

    public UuidState(String str) {
        this.uuid = str;
    }

    public String getUuid() {
        return uuid;
    }

}
