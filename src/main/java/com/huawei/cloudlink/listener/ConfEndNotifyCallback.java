/*
 * Relays the native conference-ended notification to the embedding app's notify handler as a
 * ConfEndedReason built from the SDK error code.
 */
package com.huawei.cloudlink.listener;

import android.annotation.SuppressLint;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.hwmconf.sdk.dependency.ConfEndedReason;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfEndInfo;

public class ConfEndNotifyCallback extends ConfMgrNotifyCallback {

    @SuppressLint("IfLackElseCheck")
    @Override
    public void onConfEndedNotify(final SDKERR result, final String confId, ConfEndInfo confEndInfo) {
        // With no config or handler the event is silently dropped; confId and confEndInfo are not
        // passed on.
        if (HWMSdk.getSdkConfig() == null
                || HWMSdk.getSdkConfig().getNotifyHandler() == null) {
            return;
        }
        HWMSdk.getSdkConfig().getNotifyHandler().onConfEnded(ConfEndedReason.buildReason(result));
    }
}
