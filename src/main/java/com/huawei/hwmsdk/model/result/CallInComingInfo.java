/*
 * Carries a display name, a call type and a telephone number as plain fields, with chainable
 * setters that return this and plain getters. Nothing here assigns defaults.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CallType;

/**
 * Call in coming info, as the native engine reports it in JSON.
 */
public class CallInComingInfo {
    private String displayName;
    /**
     * Null until setCallType is called.
     */
    private CallType callType;
    private String telephoneNum;

    public CallInComingInfo setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public String getDisplayName() {
        return displayName;
    }

    public CallInComingInfo setCallType(CallType callType) {
        this.callType = callType;
        return this;
    }

    public CallType getCallType() {
        return callType;
    }

    public CallInComingInfo setTelephoneNum(String telephoneNum) {
        this.telephoneNum = telephoneNum;
        return this;
    }

    public String getTelephoneNum() {
        return telephoneNum;
    }
}
