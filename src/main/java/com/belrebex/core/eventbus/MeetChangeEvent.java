/*
 * Carries one change to a meeting: meetId names the meeting, status says which value field holds
 * the change, and each constructor fills only its own value field, leaving the others at their
 * defaults.
 */
package com.belrebex.core.eventbus;

/**
 * A meeting changed; status tells which value: 1 remind again time, 2 sign model, 3 signed, 4 sign code.
 */
public class MeetChangeEvent {
    public long meetId;
    public int status;
    /**
     * No constructor sets this field, so it stays 0 unless it is assigned after construction.
     */
    public long remindAgainTime;
    public int signModel;
    public boolean isSign;
    public String signCode;

    public MeetChangeEvent(long meetId, int status, int signModel) {
        this.meetId = meetId;
        this.status = status;
        this.signModel = signModel;
    }

    public MeetChangeEvent(long meetId, int status, boolean isSign) {
        this.meetId = meetId;
        this.status = status;
        this.isSign = isSign;
    }

    public MeetChangeEvent(long meetId, int status, String signCode) {
        this.meetId = meetId;
        this.status = status;
        this.signCode = signCode;
    }
}
