package com.huawei.hwmsdk.enums;

/**
 * User corp info notify type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum UserCorpInfoNotifyType {
    USER_JOIN_THE_CORP(0, "user join the corp"),

    USER_DELETE(1, "user delete"),

    USER_LEAVE_THE_CORP(2, "user leave the corp"),

    ;

    private int value;
    private String description;

    private UserCorpInfoNotifyType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static UserCorpInfoNotifyType enumOf(int value) {
        for (UserCorpInfoNotifyType type : UserCorpInfoNotifyType.values()) {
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
