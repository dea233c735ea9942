package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.model.result.ServerInfo;

/**
 * JNI facade for server address settings, one shared instance. The int results are SDKERR values.
 */
public class IHwmNetwork {
    private static final IHwmNetwork INSTANCE = new IHwmNetwork();

    public static IHwmNetwork getInstance() {
        return INSTANCE;
    }

    public native int setServerAddress(ServerInfo serverInfo);
}
