package com.huawei.hwmconf.presentation.model;

public class OtherNumberModel {
    private String desc;

    public OtherNumberModel(String str, int value) {
    }

    public String getDesc() {
        return desc;
    }

}
