/*
 * Checked exception carrying only a message supplied by the caller, with no cause or code.
 */
package com.huawei.hwmbiz.exception;

public class DBException extends Exception {
    private static final long serialVersionUID = 1L;

    public DBException(String message) {
        super(message);
    }
}
