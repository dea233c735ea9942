package com.huawei.hwmsdk.jni;

/**
 * JNI facade for point-to-point calls, one shared instance. The int results are SDKERR values.
 */
public class IHwmCall {
    private static final IHwmCall INSTANCE = new IHwmCall();

    public static IHwmCall getInstance() {
        return INSTANCE;
    }

    public native void setCallResultCallback(long param0);

    public native void setCallNotifyCallback(long param0);
}
