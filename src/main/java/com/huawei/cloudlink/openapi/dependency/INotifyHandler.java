package com.huawei.cloudlink.openapi.dependency;

import com.huawei.hwmconf.sdk.dependency.ConfEndedReason;
import com.huawei.hwmconf.sdk.model.call.entity.CallInfo;

/**
 * Tells the host app that a conference or a call has ended, or that the user left one.
 */
public interface INotifyHandler {
    void onConfEnded(ConfEndedReason reason);

    void onCallEnded(CallInfo callInfo);

    void onLeaveConf(int reason);
}
