/*
 * Adds a sign-in time, as a long, to an invited meeting member's data.
 */
package com.belrebex.base.qoffice.biz.orderroom.model;

/**
 * 会议签到成员
 */
public class SignMemberVo extends MeetInviteMemberVo {

    private long signTime;

    public long getSignTime() {
        return signTime;
    }

    public void setSignTime(long signTime) {
        this.signTime = signTime;
    }
}
