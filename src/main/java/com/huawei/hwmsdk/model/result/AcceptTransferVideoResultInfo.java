package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CallType;

/**
 * Accept transfer video result info, as the native engine reports it in JSON.
 */
public class AcceptTransferVideoResultInfo {
    private CallType callType;

    public AcceptTransferVideoResultInfo setCallType(CallType callType) {
        this.callType = callType;
        return this;
    }

    public CallType getCallType() {
        return callType;
    }
}
