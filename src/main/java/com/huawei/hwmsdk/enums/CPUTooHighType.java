/*
 * Lists the two high-CPU event kinds with codes 0 and 1, each carrying a readable description.
 */
package com.huawei.hwmsdk.enums;

/**
 * CPU过高类型<br>
 * 
 */
public enum CPUTooHighType {

    /**
     * Invited xxx:cpu过高导致摄像头关闭.<br /> cpu过高导致摄像头关闭
     */
    CALOSE_CAMERA(0, "Invited xxx:cpu过高导致摄像头关闭"),

    /**
     * Invited xxx:强制720P导致CPU过高.<br /> 强制720P导致CPU过高
     */
    FORCE_720P(1, "Invited xxx:强制720P导致CPU过高"),

    ;

    private int value;
    private String description;

    private CPUTooHighType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Only 0 and 1 map to a constant; every other code returns null.
     */
    public static CPUTooHighType enumOf(int value) {
        for (CPUTooHighType type : CPUTooHighType.values()) {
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
