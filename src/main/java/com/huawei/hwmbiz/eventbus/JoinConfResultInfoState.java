package com.huawei.hwmbiz.eventbus;

public class JoinConfResultInfoState {
    public JoinConfResultInfoState(com.huawei.hwmsdk.model.result.JoinConfResultInfo joinConfResultInfo) {
    }

}
