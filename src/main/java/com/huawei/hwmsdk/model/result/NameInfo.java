package com.huawei.hwmsdk.model.result;

/**
 * Name info, as the native engine reports it in JSON.
 */
public class NameInfo {
    private String name;

    public NameInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }
}
