/*
 * Carries a track id and a byte payload for a track-log message through chained setters;
 * setMsgInfo keeps the caller's array reference rather than a copy.
 */
package com.huawei.media.data;

/**
 * Conf extend track log msg of the data conference engine.
 */
public class ConfExtendTrackLogMsg extends ConfExtendMsg {
    private byte[] msgInfo;
    private int trackID;

    public ConfExtendTrackLogMsg setMsgInfo(byte[] msgInfo) {
        this.msgInfo = msgInfo;
        return this;
    }

    public byte[] getMsgInfo() {
        return msgInfo;
    }

    public ConfExtendTrackLogMsg setTrackID(int trackID) {
        this.trackID = trackID;
        return this;
    }

    public int getTrackID() {
        return trackID;
    }
}
