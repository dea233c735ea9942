/*
 * Describes a change to an existing conference: the conference id, a nested ConfCommonParam, a
 * start time and length, and whether calendar notifications are sent. Setters return this for
 * chaining and store values without checks.
 */
package com.huawei.hwmsdk.model.param;

/**
 * Parameters of the SDK request "modify conf param", handed to the native engine.
 */
public class ModifyConfParam {
    /**
     * Held by reference, so later changes the caller makes to the same ConfCommonParam object show
     * through here.
     */
    private ConfCommonParam confCommonParam;
    private String confId;
    private long startTime;
    private int confLen;
    private boolean isSendCalendarNotify;

    public ModifyConfParam setConfCommonParam(ConfCommonParam confCommonParam) {
        this.confCommonParam = confCommonParam;
        return this;
    }

    public ConfCommonParam getConfCommonParam() {
        return confCommonParam;
    }

    public ModifyConfParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public ModifyConfParam setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public ModifyConfParam setConfLen(int confLen) {
        this.confLen = confLen;
        return this;
    }

    public int getConfLen() {
        return confLen;
    }

    public ModifyConfParam setIsSendCalendarNotify(boolean isSendCalendarNotify) {
        this.isSendCalendarNotify = isSendCalendarNotify;
        return this;
    }

    public boolean getIsSendCalendarNotify() {
        return isSendCalendarNotify;
    }
}
