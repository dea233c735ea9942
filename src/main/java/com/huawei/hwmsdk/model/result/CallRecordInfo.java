/*
 * Records the outcome of a single call: its type, start time, two flags and an SDKERR code. Each
 * setter stores its value unchanged and returns this, so a record can be filled in one chained
 * expression. The getters hand back the stored values.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CallType;
import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Call record info, as the native engine reports it in JSON.
 */
public class CallRecordInfo {
    private CallType callType;
    /**
     * Zero until set; the value keeps whatever unit the caller passes, because no conversion
     * happens here.
     */
    private long startTime;
    private boolean isEncrypted;
    private boolean isPeerEndBusy;
    /**
     * Null until setErrorCode is called, so readers must handle a missing code.
     */
    private SDKERR errorCode;

    public CallRecordInfo setCallType(CallType callType) {
        this.callType = callType;
        return this;
    }

    public CallType getCallType() {
        return callType;
    }

    public CallRecordInfo setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public CallRecordInfo setIsEncrypted(boolean isEncrypted) {
        this.isEncrypted = isEncrypted;
        return this;
    }

    public boolean getIsEncrypted() {
        return isEncrypted;
    }

    public CallRecordInfo setIsPeerEndBusy(boolean isPeerEndBusy) {
        this.isPeerEndBusy = isPeerEndBusy;
        return this;
    }

    public boolean getIsPeerEndBusy() {
        return isPeerEndBusy;
    }

    public CallRecordInfo setErrorCode(SDKERR errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public SDKERR getErrorCode() {
        return errorCode;
    }
}
