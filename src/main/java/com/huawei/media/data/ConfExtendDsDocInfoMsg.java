package com.huawei.media.data;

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
