package com.huawei.hwmsdk.model.result;

/**
 * Roll call info, as the native engine reports it in JSON.
 */
public class RollCallInfo {
    private boolean isRollCalling;
    private String rollCalledUserId;
    private String rollCalledName;
    private String watchUserId;

    public RollCallInfo setIsRollCalling(boolean isRollCalling) {
        this.isRollCalling = isRollCalling;
        return this;
    }

    public boolean getIsRollCalling() {
        return isRollCalling;
    }

    public RollCallInfo setRollCalledUserId(String rollCalledUserId) {
        this.rollCalledUserId = rollCalledUserId;
        return this;
    }

    public String getRollCalledUserId() {
        return rollCalledUserId;
    }

    public RollCallInfo setRollCalledName(String rollCalledName) {
        this.rollCalledName = rollCalledName;
        return this;
    }

    public String getRollCalledName() {
        return rollCalledName;
    }

    public RollCallInfo setWatchUserId(String watchUserId) {
        this.watchUserId = watchUserId;
        return this;
    }

    public String getWatchUserId() {
        return watchUserId;
    }
}
