package com.huawei.hwmsdk.model.result;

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
