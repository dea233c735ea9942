/*
 * Unchecked exception carrying an integer code; the code stays -1 unless a constructor takes one,
 * and the code-only constructor builds its message from that code.
 */
package com.belrebex.base.core.exception;

/**
 * 服务端接口返回错误码时抛出的异常
 */
public class AceException extends RuntimeException {

    private int code = -1;

    public AceException(int code) {
        super("ace error code: " + code);
        this.code = code;
    }

    public AceException(String message) {
        super(message);
    }

    public AceException(int code, String message) {
        super(message);
        this.code = code;
    }

    public AceException(Throwable cause) {
        super(cause);
    }

    public int getCode() {
        return code;
    }
}
