/*
 * Checked exception with no message and no cause, so callers must catch or declare it.
 */
package com.belrebex.base.core.exception;

/**
 * 用户已是管理员时抛出的异常
 */
public class AdminExistException extends Exception {

    public AdminExistException() {
        super();
    }
}
