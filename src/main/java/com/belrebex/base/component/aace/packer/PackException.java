/*
 * A checked exception carrying a numeric code next to its message, so callers can branch on
 * getErrcode rather than parse text.
 */
package com.belrebex.base.component.aace.packer;

/**
 * 解包异常：errcode 3 为长度错误（PACK_LENGTH_ERROR），5 为类型不匹配（PACK_TYPEMATCH_ERROR）
 */
public class PackException extends Exception {
    protected int errcode_;

    public PackException(int errcode, String msg) {
        super(msg);
        errcode_ = errcode;
    }

    public int getErrcode() {
        return errcode_;
    }
}
