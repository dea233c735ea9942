/*
 * Receives point-to-point call events, from an incoming call and ring-back through acceptance,
 * connection, media and view changes and transfer to a conference, up to the call's end.
 */
package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.CallType;
import com.huawei.hwmsdk.model.result.CallInComingInfo;
import com.huawei.hwmsdk.model.result.CallRecordInfo;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.RefreshViewParamInfo;

/**
 * Listener for the native layer's notifications, registered through the SDK's add...Callback methods.
 */
public interface IHwmPrivateConfCallNotifyCallback {
    void onAcceptCallNotify(int result, String quality);

    void onAddVideoNotify(int videoId, String callbackParam);

    /**
     * onCallConnectedNotify and onEndCallNotify both carry a CallRecordInfo, so one handler type
     * serves both events.
     */
    void onCallConnectedNotify(CallRecordInfo callRecordInfo);

    void onCallIncomingNotify(CallInComingInfo callInComingInfo);

    void onCallSessionModifyNotify(CallType callType);

    void onCallTransToConfNotify(ConfConnectedInfo confConnectedInfo);

    /**
     * onDecodeSuccessNotify, onDelVideoNotify and onStopCallRingingNotify carry no arguments; the
     * call itself is the whole event.
     */
    void onDecodeSuccessNotify();

    void onDelVideoNotify();

    void onEndCallNotify(CallRecordInfo callRecordInfo);

    void onMediaTracelogNotify(String mediaTracelog);

    void onRefreshViewNotify(RefreshViewParamInfo refreshViewParamInfo);

    void onRingBackNotify(int ringBackType);

    void onStopCallRingingNotify();
}
