package com.huawei.media.data;

/**
 * A message of the data conference engine: its type and two numbers whose meaning depends on it.
 */
public class ConfMsg {
    private int msgType;

    private int nValue1;

    private long nValue2;

    public ConfMsg(int msgType, int nValue1, long nValue2) {
        this.msgType = msgType;
        this.nValue1 = nValue1;
        this.nValue2 = nValue2;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getnValue1() {
        return nValue1;
    }

    public long getnValue2() {
        return nValue2;
    }
}
