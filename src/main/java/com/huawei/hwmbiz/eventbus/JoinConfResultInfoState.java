/*
 * Event wrapping the SDK's join result object by reference, set once when the event is built.
 */
package com.huawei.hwmbiz.eventbus;

/**
 * 入会结果通知
 */
public class JoinConfResultInfoState {
    private com.huawei.hwmsdk.model.result.JoinConfResultInfo joinConfResultInfo;

    public JoinConfResultInfoState(com.huawei.hwmsdk.model.result.JoinConfResultInfo joinConfResultInfo) {
        this.joinConfResultInfo = joinConfResultInfo;
    }
}
