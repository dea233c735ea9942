/*
 * Holds the roll call state in four private fields, each set through a chaining setter that
 * returns this and read through a matching getter.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Roll call info, as the native engine reports it in JSON.
 */
public class RollCallInfo {
    /**
     * isRollCalling reads false until set.
     */
    private boolean isRollCalling;
    /**
     * Both user ids are plain ints that read 0 until set; no value is reserved here to mean no
     * user.
     */
    private int rollCalledUserId;
    private String rollCalledName;
    private int watchUserId;

    public RollCallInfo setIsRollCalling(boolean isRollCalling) {
        this.isRollCalling = isRollCalling;
        return this;
    }

    public boolean getIsRollCalling() {
        return isRollCalling;
    }

    public RollCallInfo setRollCalledUserId(int rollCalledUserId) {
        this.rollCalledUserId = rollCalledUserId;
        return this;
    }

    public int getRollCalledUserId() {
        return rollCalledUserId;
    }

    public RollCallInfo setRollCalledName(String rollCalledName) {
        this.rollCalledName = rollCalledName;
        return this;
    }

    public String getRollCalledName() {
        return rollCalledName;
    }

    public RollCallInfo setWatchUserId(int watchUserId) {
        this.watchUserId = watchUserId;
        return this;
    }

    public int getWatchUserId() {
        return watchUserId;
    }
}
