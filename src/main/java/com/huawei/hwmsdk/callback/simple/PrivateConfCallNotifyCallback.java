/*
 * Implements IHwmPrivateConfCallNotifyCallback with an empty body for each method, so call events
 * are received and dropped. These cover incoming call, session type change, ring stop, conversion
 * to a conference, call end and connection, ring-back, accept result, view refresh, video add and
 * delete, media trace log and decode success. The class keeps no fields, so it cannot relate one
 * event to another; a subclass that needs that pairing must hold its own state.
 */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.CallType;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfCallNotifyCallback;
import com.huawei.hwmsdk.model.result.CallInComingInfo;
import com.huawei.hwmsdk.model.result.CallRecordInfo;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.RefreshViewParamInfo;

/**
 * 内部呼叫回调
 */
public class PrivateConfCallNotifyCallback implements IHwmPrivateConfCallNotifyCallback {
    @Override
    public void onCallIncomingNotify(CallInComingInfo callInComingInfo) {

    }

    @Override
    public void onCallSessionModifyNotify(CallType callType) {

    }

    @Override
    public void onStopCallRingingNotify() {

    }

    @Override
    public void onCallTransToConfNotify(ConfConnectedInfo confConnectedInfo) {

    }

    @Override
    public void onEndCallNotify(CallRecordInfo callRecordInfo) {

    }

    @Override
    public void onRingBackNotify(int ringBackType) {

    }

    @Override
    public void onAcceptCallNotify(int result, String quality) {

    }

    @Override
    public void onRefreshViewNotify(RefreshViewParamInfo refreshViewParamInfo) {

    }

    @Override
    public void onCallConnectedNotify(CallRecordInfo callRecordInfo) {

    }

    @Override
    public void onAddVideoNotify(int videoId, String callbackParam) {

    }

    @Override
    public void onDelVideoNotify() {

    }

    @Override
    public void onMediaTracelogNotify(String mediaTracelog) {

    }

    @Override
    public void onDecodeSuccessNotify() {

    }
}
