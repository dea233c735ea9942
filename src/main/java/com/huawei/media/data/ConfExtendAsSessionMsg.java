package com.huawei.media.data;

/**
 * Conf extend as session msg of the data conference engine.
 */
public class ConfExtendAsSessionMsg extends ConfExtendMsg {
    private long userid;

    public ConfExtendAsSessionMsg setUserid(long userid) {
        this.userid = userid;
        return this;
    }

    public long getUserid() {
        return userid;
    }
}
