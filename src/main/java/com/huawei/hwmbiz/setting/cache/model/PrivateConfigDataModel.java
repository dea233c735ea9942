package com.huawei.hwmbiz.setting.cache.model;

public class PrivateConfigDataModel {
    private String value;

    private String key;

    public PrivateConfigDataModel(String str, String str2) {
        this.key = str;
        this.value = str2;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
