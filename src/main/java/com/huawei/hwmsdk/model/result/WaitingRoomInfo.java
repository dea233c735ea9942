package com.huawei.hwmsdk.model.result;

/**
 * Waiting room info, as the native engine reports it in JSON.
 */
public class WaitingRoomInfo {
    private boolean confId;
    private boolean confSubject;

    public WaitingRoomInfo setConfId(boolean confId) {
        this.confId = confId;
        return this;
    }

    public boolean getConfId() {
        return confId;
    }

    public WaitingRoomInfo setConfSubject(boolean confSubject) {
        this.confSubject = confSubject;
        return this;
    }

    public boolean getConfSubject() {
        return confSubject;
    }
}
