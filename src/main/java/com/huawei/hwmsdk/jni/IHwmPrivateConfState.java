package com.huawei.hwmsdk.jni;

/**
 * JNI facade for conference state of the private SDK, one shared instance. The int results are SDKERR values.
 */
public class IHwmPrivateConfState {
    private static final IHwmPrivateConfState INSTANCE = new IHwmPrivateConfState();

    public static IHwmPrivateConfState getInstance() {
        return INSTANCE;
    }

    public native void setPrivateConfStateNotifyCallback(long callback);

    public native boolean getConfSupportAiRecord();
}
