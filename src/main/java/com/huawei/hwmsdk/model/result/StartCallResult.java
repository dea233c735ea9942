package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CallType;

/**
 * Start call result, as the native engine reports it in JSON.
 */
public class StartCallResult {
    private CallType callType;

    public StartCallResult setCallType(CallType callType) {
        this.callType = callType;
        return this;
    }

    public CallType getCallType() {
        return callType;
    }
}
