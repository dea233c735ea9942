/*
 * Lists the camera positions with codes 0 to 3: back, front, not used, and a code that covers both
 * positions. It converts between a code and its constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * Camera type for camera type used or callback<br>
 * 
 */
public enum CameraPosition {
    /**
     * Indicates xxxx.<br>
     * 后置摄像头
     */
    CAMERA_POSITION_BACK(0, "Indicates xxxx."
        + ":\u540e\u7f6e\u6444\u50cf\u5934"),

    /**
     * Indicates xxxx.<br>
     * 前置摄像头
     */
    CAMERA_POSITION_FRONT(1, "Indicates xxxx."
        + ":\u524d\u7f6e\u6444\u50cf\u5934"),

    /**
     * Indicates xxxx.<br>
     * 用于设置摄像头不使用
     */
    CAMERA_NOT_USED(2, "Indicates xxxx."
        + ":\u6444\u50cf\u5934\u672a\u4f7f\u7528"),

    /**
     * Indicates xxxx.<br>
     * 不区分前后置摄像头(给PC和MAC端使用时, 用于设置本地画面的镜像模式)
     */
    CAMERA_POSITION_ALL(3, "Indicates xxxx."
        + ":\u4e0d\u533a\u5206\u524d\u540e\u7f6e\u6444\u50cf\u5934(\u7ed9PC\u548cMAC\u7aef\u4f7f\u7528\u65f6, \u7528\u4e8e\u8bbe\u7f6e\u672c\u5730\u753b\u9762\u7684\u955c\u50cf\u6a21\u5f0f)"),

    /**
     * The codes follow declaration order, so a new constant should take the next free code to keep
     * enumOf unambiguous.
     */
    ;

    private int value;
    private String description;

    private CameraPosition(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Linear scan; code 2 gives CAMERA_NOT_USED, while a code such as 4 returns null, so null and
     * not-used stay distinct results.
     */
    public static CameraPosition enumOf(int value) {
        for (CameraPosition type : CameraPosition.values()) {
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
