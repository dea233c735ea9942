/*
 * Checked exception with an optional message and no code or cause field; callers must catch or
 * declare it.
 */
package com.belrebex.base.core.exception;

/**
 * 网络不可用时抛出的异常
 */
public class NetworkConnectionException extends Exception {

    public NetworkConnectionException() {
        super();
    }

    public NetworkConnectionException(String message) {
        super(message);
    }
}
