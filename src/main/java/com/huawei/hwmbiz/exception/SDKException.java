/*
 * A checked exception that wraps an SDKERR code, read through getSDKERR and rendered by toString.
 */
package com.huawei.hwmbiz.exception;

import com.huawei.hwmsdk.enums.SDKERR;

/**
 * sdk 异常类
 *
 */
public class SDKException extends Exception {

    private static final long serialVersionUID = 7581391420172373502L;

    SDKERR sdkerr;

    /**
     * No message goes to the Exception superclass, so getMessage returns null; the code text
     * appears only in toString.
     */
    public SDKException(SDKERR sdkerr) {
        this.sdkerr = sdkerr;
    }

    public SDKERR getSDKERR() {
        return sdkerr;
    }

    @Override
    public String toString() {
        // With a null code, toString returns an empty string instead of dereferencing null.
        if (sdkerr != null) {
            return "error code: " + sdkerr.getValue() + " error message: " + sdkerr.getDescription();
        } else {
            return "";
        }
    }
}
