package com.huawei.hwmsdk.model.result;

/**
 * Switch call type param info, as the native engine reports it in JSON.
 */
public class SwitchCallTypeParamInfo {
    private boolean isMicOn;
    private boolean isCamOn;

    public SwitchCallTypeParamInfo setIsMicOn(boolean isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }

    public boolean getIsMicOn() {
        return isMicOn;
    }

    public SwitchCallTypeParamInfo setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public boolean getIsCamOn() {
        return isCamOn;
    }
}
