package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CallType;

public class SwitchCallTypeResultInfo {
    private CallType callType;

    public SwitchCallTypeResultInfo setCallType(CallType callType) {
        this.callType = callType;
        return this;
    }

    public CallType getCallType() {
        return callType;
    }
}
