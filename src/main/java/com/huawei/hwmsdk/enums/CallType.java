/*
 * Lists the call media kinds: 0 for audio and 1 for video. RenderHelper compares a call's type
 * with VIDEO to decide whether to initialise video rendering.
 */
package com.huawei.hwmsdk.enums;

/**
 * IP呼叫类型<br>
 * 
 */
public enum CallType {

    /**
     * Indicates IP audio call.<br>
     * IP语音呼叫
     */
    AUDIO(0, "Indicates IP audio call"
        + ":IP\u8bed\u97f3\u547c\u53eb"),

    /**
     * Indicates IP video call.<br>
     * IP视频呼叫
     */
    VIDEO(1, "Indicates IP video call"
        + ":IP\u89c6\u9891\u547c\u53eb"),

    ;

    private int value;
    private String description;

    private CallType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * An unknown code returns null, and RenderHelper treats a null call type as audio because the
     * == VIDEO check fails.
     */
    public static CallType enumOf(int value) {
        for (CallType type : CallType.values()) {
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
