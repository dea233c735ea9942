package com.huawei.hwmbiz.impl;

public interface ConfAction {
    void onFailed(com.huawei.hwmsdk.enums.SDKERR retCode, com.huawei.hwmsdk.model.result.JoinConfFailedInfo JoinConfFailedInfo);

    void onSuccess(com.huawei.hwmsdk.model.result.JoinConfResultInfo JoinConfResultInfo);

    void onGrant();

    void onDeny();
}
