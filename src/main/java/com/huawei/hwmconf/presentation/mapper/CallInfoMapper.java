package com.huawei.hwmconf.presentation.mapper;

public class CallInfoMapper {
    public static com.huawei.hwmconf.sdk.model.call.entity.CallInfo transCallEndInfoToCallInfo(com.huawei.hwmsdk.model.result.CallRecordInfo callRecordInfo) {
        return null;
    }

    public Object transCallRecordInfoToCallInfo(com.huawei.hwmsdk.model.result.CallRecordInfo callRecordInfo) {
        return null;
    }
}
