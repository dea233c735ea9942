package com.belrebex.hwm.core;

/**
 * Failure reported by the meeting SDK: its error code and the message for the user.
 */
public class HwmException extends Exception {
    private final int code;

    public HwmException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
