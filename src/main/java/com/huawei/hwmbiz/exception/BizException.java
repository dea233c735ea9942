/*
 * Checked exception wrapping one biz Error; both the message and toString are derived from that
 * Error.
 */
package com.huawei.hwmbiz.exception;

public class BizException extends Exception {
    private static final long serialVersionUID = 1L;

    private final Error error;

    public BizException(Error error) {
        // Uses Error.toString, so Common_Network_Disconnected gives the message "error code: 10009
        // error: Common_Network_Disconnected"; a null error gives the message "null".
        super(String.valueOf(error));
        this.error = error;
    }

    public Error getError() {
        return error;
    }

    @Override
    public String toString() {
        return error == null ? "" : error.toString();
    }
}
