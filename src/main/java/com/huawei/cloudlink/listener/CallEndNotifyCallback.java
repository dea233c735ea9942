/*
 * Relays the native end-of-call notification to the embedding app's notify handler, after mapping
 * the native call record to a CallInfo.
 */
package com.huawei.cloudlink.listener;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.hwmconf.presentation.mapper.CallInfoMapper;
import com.huawei.hwmconf.sdk.model.call.entity.CallInfo;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.simple.PrivateConfCallNotifyCallback;
import com.huawei.hwmsdk.model.result.CallRecordInfo;

public class CallEndNotifyCallback extends PrivateConfCallNotifyCallback {

    private static final String TAG = "f";

    @Override
    public void onEndCallNotify(final CallRecordInfo callRecordInfo) {
        HCLog.i(TAG, " onEndCallNotify");
        // With no SDK config or no notify handler registered, the notification is dropped before
        // any mapping work is done.
        if (HWMSdk.getSdkConfig() == null
                || HWMSdk.getSdkConfig().getNotifyHandler() == null) {
            return;
        }
        CallInfo callInfo = CallInfoMapper.transCallEndInfoToCallInfo(callRecordInfo);
        HWMSdk.getSdkConfig().getNotifyHandler().onCallEnded(callInfo);
    }
}
