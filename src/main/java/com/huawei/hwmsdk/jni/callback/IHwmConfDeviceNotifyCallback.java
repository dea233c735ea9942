/*
 * Receives device events: audio route, camera and microphone state, howling, microphone input
 * level, network jitter, poor network quality and voice detection, most of them as enum constants
 * from the SDK's enums package.
 */
package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.HowlStatus;
import com.huawei.hwmsdk.enums.LowNetWorkType;
import com.huawei.hwmsdk.enums.TMMBRMsgType;

/**
 * Listener for the native layer's notifications, registered through the SDK's add...Callback methods.
 */
public interface IHwmConfDeviceNotifyCallback {
    void onAudioRouteChanged(AudioRouteType audioRouteId);

    void onCameraStateChanged(DeviceStatus deviceStatus);

    void onDevicesHowlStatusNotify(HowlStatus howlStatus);

    /**
     * Apart from onVoiceDetectNotify, which carries nothing, this is the only method passing a
     * bare int rather than an enum or boolean.
     */
    void onMicInputLevelNotify(int level);

    void onMicStateChanged(boolean open);

    void onNetJitterTMMBRNotify(TMMBRMsgType tmmbrMsgType);

    void onPoorNetworkQualityNotify(LowNetWorkType lowNetworkType);

    void onVoiceDetectNotify();
}
