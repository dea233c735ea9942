package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CallType;

/**
 * Accept call result info, as the native engine reports it in JSON.
 */
public class AcceptCallResultInfo {
    private CallType callType;

    public AcceptCallResultInfo setCallType(CallType callType) {
        this.callType = callType;
        return this;
    }

    public CallType getCallType() {
        return callType;
    }
}
