/*
 * Four kinds of open-mic invitation, each with an int from 0 to 3 and a readable description;
 * getValue and enumOf convert between a constant and its int.
 */
package com.huawei.hwmsdk.enums;

/**
 * Invite open mic type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum InviteOpenMicType {
    OPEN_MIC_COMMON(0, "open mic common"),

    OPEN_MIC_MUTE_ALL(1, "open mic mute all"),

    OPEN_MIC_ROLLCALL(2, "open mic rollcall"),

    OPEN_MIC_CHAIR(3, "open mic chair"),

    ;

    private int value;
    private String description;

    private InviteOpenMicType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Each call scans the values() array in declaration order; enumOf(3) returns OPEN_MIC_CHAIR
     * and enumOf(4) returns null.
     */
    public static InviteOpenMicType enumOf(int value) {
        for (InviteOpenMicType type : InviteOpenMicType.values()) {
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
