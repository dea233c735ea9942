package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.model.param.VerifyParam;

/**
 * JNI facade for network settings of the private SDK, one shared instance. The int results are SDKERR values.
 */
public class IHwmPrivateNetwork {
    private static final IHwmPrivateNetwork INSTANCE = new IHwmPrivateNetwork();

    public static IHwmPrivateNetwork getInstance() {
        return INSTANCE;
    }

    public native String getSvnUrl();

    public native String getMsUrl();

    public native int setTlsVerify(VerifyParam verifyParam);

    public native int setLocalIp(String localIp);
}
