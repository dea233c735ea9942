/*
 * Serializable holder for a meeting cancellation: who cancelled it (uid and name), the reason
 * given and the cancel time, with one getter and setter per field.
 */
package com.belrebex.qoffice.biz.workbench.model.meetinvite;

import java.io.Serializable;

public class MeetCancelVO implements Serializable {
    private String uid;
    private String name;
    private String reason;
    /**
     * Copied unchanged from the protocol's cancel time by the invite mapper.
     */
    private long cancelTime;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(long cancelTime) {
        this.cancelTime = cancelTime;
    }
}
