/*
 * Unchecked error thrown when dialog parameters are applied with no content view set.
 */
package com.belrebex.hwm.dialog;

public class InitException extends IllegalArgumentException {
    public InitException(String s) {
        super(s);
    }
}
