package com.huawei.hwmconf.presentation.model;

/**
 * Another number of a contact to call, with the kind of number it is (0: mobile).
 */
public class OtherNumberModel {
    private String number;

    private int type;

    public OtherNumberModel(String number, int type) {
        this.number = number;
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public String getDesc() {
        return number;
    }
}
