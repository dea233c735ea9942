/*
 * Two kinds of privacy statement, each with a fixed int code: 0 for mobile and 1 for TV.
 */
package com.huawei.hwmbiz.login.model;

public enum PrivacyType {
    MOBILE_PRIVACY_STATEMENT(0),
    TV_PRIVACY_STATEMENT(1);

    private final int value;

    PrivacyType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
