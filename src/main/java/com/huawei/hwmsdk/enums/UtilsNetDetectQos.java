package com.huawei.hwmsdk.enums;

/**
 * Utils net detect qos of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum UtilsNetDetectQos {
    ;

    private int value;
    private String description;

    private UtilsNetDetectQos(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static UtilsNetDetectQos enumOf(int value) {
        for (UtilsNetDetectQos type : UtilsNetDetectQos.values()) {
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
