package com.huawei.hwmsdk.model.result;

/**
 * Hardware accelerate cap, as the native engine reports it in JSON.
 */
public class HardwareAccelerateCap {
    private boolean isSupportHardwareEncoder;

    public HardwareAccelerateCap setIsSupportHardwareEncoder(boolean isSupportHardwareEncoder) {
        this.isSupportHardwareEncoder = isSupportHardwareEncoder;
        return this;
    }

    public boolean getIsSupportHardwareEncoder() {
        return isSupportHardwareEncoder;
    }
}
