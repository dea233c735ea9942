package com.huawei.hwmconf.sdk.model.conf.entity;

public enum ConfType {
    WEBINAR(0),
    NORMAL(1);

    private final int value;

    ConfType(int value) {
        this.value = value;
    }
}
