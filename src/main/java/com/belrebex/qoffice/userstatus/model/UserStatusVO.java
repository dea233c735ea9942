/*
 * Plain holder for a user's status code, its description and the period it covers. No checks are
 * made, so an end before the begin, or a zero time, is stored as given.
 */
package com.belrebex.qoffice.userstatus.model;

/**
 * The status a user has set (for example on leave) with its description and period.
 */
public class UserStatusVO {
    /**
     * The uid is kept as a string, like the member uids elsewhere in this code.
     */
    private String uid;
    private int status;
    private String desc;
    /**
     * beginTime and endTime are longs with no unit fixed here. Both default to 0 when unset.
     */
    private long beginTime;
    private long endTime;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
