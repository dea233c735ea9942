package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CallType;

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
