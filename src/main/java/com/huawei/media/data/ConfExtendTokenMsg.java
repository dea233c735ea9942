/*
 * Carries four int values for a token message of the data conference engine. Each setter returns
 * this, so calls can be chained, and a field that is never set reads as 0.
 */
package com.huawei.media.data;

/**
 * Conf extend token msg of the data conference engine.
 */
public class ConfExtendTokenMsg extends ConfExtendMsg {
    private int ucMsgType;
    private int ucTokenType;
    /**
     * This is an int, unlike the long user ids in ConfExtendUserInfoMsg and
     * ConfExtendAsSessionMsg.
     */
    private int ulUserID;
    private int userType;

    public ConfExtendTokenMsg setUcMsgType(int ucMsgType) {
        this.ucMsgType = ucMsgType;
        return this;
    }

    public int getUcMsgType() {
        return ucMsgType;
    }

    public ConfExtendTokenMsg setUcTokenType(int ucTokenType) {
        this.ucTokenType = ucTokenType;
        return this;
    }

    public int getUcTokenType() {
        return ucTokenType;
    }

    public ConfExtendTokenMsg setUlUserID(int ulUserID) {
        this.ulUserID = ulUserID;
        return this;
    }

    public int getUlUserID() {
        return ulUserID;
    }

    public ConfExtendTokenMsg setUserType(int userType) {
        this.userType = userType;
        return this;
    }

    public int getUserType() {
        return userType;
    }
}
