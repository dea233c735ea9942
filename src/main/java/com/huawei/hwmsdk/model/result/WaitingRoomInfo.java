package com.huawei.hwmsdk.model.result;

/**
 * Waiting room info, as the native engine reports it in JSON.
 */
public class WaitingRoomInfo {
    private String confId;
    private String confSubject;

    public WaitingRoomInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public WaitingRoomInfo setConfSubject(String confSubject) {
        this.confSubject = confSubject;
        return this;
    }

    public String getConfSubject() {
        return confSubject;
    }
}
