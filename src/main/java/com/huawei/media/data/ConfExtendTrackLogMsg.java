package com.huawei.media.data;

public class ConfExtendTrackLogMsg extends ConfExtendMsg {
    private String msgInfo;
    private String trackID;

    public ConfExtendTrackLogMsg setMsgInfo(String msgInfo) {
        this.msgInfo = msgInfo;
        return this;
    }

    public String getMsgInfo() {
        return msgInfo;
    }

    public ConfExtendTrackLogMsg setTrackID(String trackID) {
        this.trackID = trackID;
        return this;
    }

    public String getTrackID() {
        return trackID;
    }
}
