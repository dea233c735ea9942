/*
 * Lists the camera start error kinds, from 0 for no error to 3 for no stream, and converts a code
 * back to its constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * 摄像头错误类型<br>
 * 
 */
public enum CameraStartErrorType {

    /**
     * Invited error none.<br /> 摄像头无错误
     */
    NONE(0, "Invited error none:摄像头无错误"),

    /**
     * Invited common failed.<br /> 通用错误
     */
    COMMON_FAILED(1, "Invited common failed:通用错误"),

    /**
     * Invited be used.<br /> 被占用
     */
    BEUSED(2, "Invited be used:被占用"),

    /**
     * Invited 5s no stream.<br /> 本地采集5秒无码流
     */
    NO_STREAM(3, "Invited 5s no stream:本地采集5秒无码流"),

    ;

    private int value;
    private String description;

    private CameraStartErrorType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Code 0 maps to NONE, meaning no error, while an unlisted code such as 4 returns null, so
     * callers must not read null as NONE.
     */
    public static CameraStartErrorType enumOf(int value) {
        for (CameraStartErrorType type : CameraStartErrorType.values()) {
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
