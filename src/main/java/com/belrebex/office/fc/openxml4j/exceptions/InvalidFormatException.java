/*
 * Checked exception that carries only a message, for input whose format is wrong.
 */
package com.belrebex.office.fc.openxml4j.exceptions;

/**
 * 数据格式不正确时抛出的异常
 */
public class InvalidFormatException extends Exception {

    public InvalidFormatException(String message) {
        super(message);
    }
}
