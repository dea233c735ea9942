/*
 * Carries a named parameter and its raw bytes as extra data of a data conference message; each
 * setter returns this, so calls can be chained.
 */
package com.huawei.media.data;

/**
 * Conf extend param msg of the data conference engine.
 */
public class ConfExtendParamMsg extends ConfExtendMsg {
    private String paramName;
    private byte[] paramData;

    public ConfExtendParamMsg setParamName(String paramName) {
        this.paramName = paramName;
        return this;
    }

    public String getParamName() {
        return paramName;
    }

    /**
     * Keeps the caller's array reference, so later changes to that array show through
     * getParamData.
     */
    public ConfExtendParamMsg setParamData(byte[] paramData) {
        this.paramData = paramData;
        return this;
    }

    public byte[] getParamData() {
        return paramData;
    }
}
