/*
 * Lists the camera mirror modes with codes 0 to 2 and converts a code back to its constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * 摄像头镜像类型,配合CameraPosition参数使用<br>
 * 
 */
public enum CameraMirrorType {

    /**
     * Indicates xxxx.<br>
     * 不做镜像
     */
    MIRROR_NONE(0, "Indicates xxxx."
        + ":\u4e0d\u505a\u955c\u50cf"),

    /**
     * Indicates xxxx.<br>
     * 上下镜像
     */
    MIRROR_UP_DOWN(1, "Indicates xxxx."
        + ":\u4e0a\u4e0b\u955c\u50cf"),

    /**
     * Indicates xxxx.<br>
     * 左右镜像
     */
    MIRROR_LEFT_RIGHT(2, "Indicates xxxx."
        + ":\u5de6\u53f3\u955c\u50cf"),

    ;

    private int value;
    private String description;

    private CameraMirrorType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Codes 0, 1 and 2 map to none, up-down and left-right mirroring; any other code returns null
     * rather than MIRROR_NONE.
     */
    public static CameraMirrorType enumOf(int value) {
        for (CameraMirrorType type : CameraMirrorType.values()) {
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
