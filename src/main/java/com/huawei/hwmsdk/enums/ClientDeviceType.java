/*
 * Lists the kinds of device a client is logged in on, with codes 0 to 3 plus 99 for unknown, and
 * converts between a code and its constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * 登录其他设备<br>
 * 
 */
public enum ClientDeviceType {

    /**
     * desktop:pc登录<br>
     */
    CLIENT_DEVICE_DESKTOP(0, "desktop:pc登录"),

    /**
     * mobile:移动端登录<br>
     */
    CLIENT_DEVICE_MOBILE(1, "mobile:移动端登录"),

    /**
     * pad:平板登录<br>
     */
    CLIENT_DEVICE_PAD(2, "pad:平板登录"),

    /**
     * other:其他<br>
     */
    CLIENT_DEVICE_OTHER(3, "other:其他"),

    /**
     * unkown:未知<br>
     */
    CLIENT_DEVICE_UNKNOWN(99, "unkown:未知"),

    ;

    private int value;
    private String description;

    private ClientDeviceType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Codes are not contiguous: 99 returns CLIENT_DEVICE_UNKNOWN, while a gap code such as 4
     * returns null rather than the unknown constant.
     */
    public static ClientDeviceType enumOf(int value) {
        for (ClientDeviceType type : ClientDeviceType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
