package com.huawei.hwmconf.presentation.mapper;

import com.huawei.hwmconf.sdk.model.call.entity.CallInfo;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.CallRecordInfo;

/**
 * Turns the engine's call record into the CallInfo handed to the host; never returns null.
 */
public class CallInfoMapper {
    public static CallInfo transCallEndInfoToCallInfo(CallRecordInfo callRecordInfo) {
        return transCallRecordInfoToCallInfo(callRecordInfo);
    }

    public static CallInfo transCallRecordInfoToCallInfo(CallRecordInfo callRecordInfo) {
        CallInfo callInfo = new CallInfo();
        if (callRecordInfo != null) {
            callInfo.setCallSuccess(callRecordInfo.getErrorCode() == SDKERR.SDKERR_SUCCESS);
        }
        return callInfo;
    }
}
