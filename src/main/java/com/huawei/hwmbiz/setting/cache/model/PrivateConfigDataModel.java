/*
 * A key/value pair whose key is fixed at construction while the value can be replaced.
 */
package com.huawei.hwmbiz.setting.cache.model;

public class PrivateConfigDataModel {
    private String value;

    private String key;

    public PrivateConfigDataModel(String key, String value) {
        this.key = key;
        this.value = value;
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
