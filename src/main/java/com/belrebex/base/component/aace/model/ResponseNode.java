/*
 * Carries a return code, 0 unless given, and an optional response byte array. The array stays null
 * until setRspdata is called and is stored and returned by reference.
 */
package com.belrebex.base.component.aace.model;

/**
 * 调用结果：返回码及响应的业务数据
 */
public class ResponseNode {

    public ResponseNode() {
        retcode_ = 0;
    }

    public ResponseNode(int retcode) {
        retcode_ = retcode;
    }

    public int getRetcode() {
        return retcode_;
    }

    public void setRetcode(int retcode) {
        this.retcode_ = retcode;
    }

    public byte[] getRspdata() {
        return rspdata_;
    }

    public void setRspdata(byte[] rspdata) {
        this.rspdata_ = rspdata;
    }

    protected int retcode_;
    protected byte[] rspdata_;
}
