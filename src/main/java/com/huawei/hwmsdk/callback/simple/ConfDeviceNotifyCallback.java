/*
 * Implements IHwmConfDeviceNotifyCallback with an empty body for each method, so device
 * notifications about microphone level, voice detection, network quality, howling, camera,
 * microphone and audio route are accepted and ignored. The class holds no state, so a subclass
 * that overrides a few handlers inherits a no-op for the rest.
 */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.HowlStatus;
import com.huawei.hwmsdk.enums.LowNetWorkType;
import com.huawei.hwmsdk.enums.TMMBRMsgType;
import com.huawei.hwmsdk.jni.callback.IHwmConfDeviceNotifyCallback;

/**
 * 设备回调
 */
public class ConfDeviceNotifyCallback implements IHwmConfDeviceNotifyCallback {
    @Override
    public void onMicInputLevelNotify(int level) {

    }

    @Override
    public void onVoiceDetectNotify() {

    }

    @Override
    public void onPoorNetworkQualityNotify(LowNetWorkType lowNetworkType) {

    }

    @Override
    public void onNetJitterTMMBRNotify(TMMBRMsgType tmmbrMsgType) {

    }

    @Override
    public void onDevicesHowlStatusNotify(HowlStatus howlStatus) {

    }

    @Override
    public void onCameraStateChanged(DeviceStatus deviceStatus) {

    }

    @Override
    public void onMicStateChanged(boolean open) {

    }

    @Override
    public void onAudioRouteChanged(AudioRouteType audioRouteId) {

    }
}
