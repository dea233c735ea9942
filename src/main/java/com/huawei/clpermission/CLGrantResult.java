/*
 * Grant outcome of one permission, with int value 0 for GRANT and -1 for DENIED.
 */
package com.huawei.clpermission;

/**
 * Result of one requested permission.
 */
public enum CLGrantResult {
    GRANT(0),
    DENIED(-1);

    private final int value;

    CLGrantResult(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
