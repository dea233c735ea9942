package com.huawei.media.data;

/**
 * Conf extend ds doc info msg of the data conference engine.
 */
public class ConfExtendDsDocInfoMsg extends ConfExtendMsg {
    private long userId;
    private long docId;

    public ConfExtendDsDocInfoMsg setUserId(long userId) {
        this.userId = userId;
        return this;
    }

    public long getUserId() {
        return userId;
    }

    public ConfExtendDsDocInfoMsg setDocId(long docId) {
        this.docId = docId;
        return this;
    }

    public long getDocId() {
        return docId;
    }
}
