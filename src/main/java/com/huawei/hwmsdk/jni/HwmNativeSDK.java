/*
 * Exposes the SDK's process-wide native entry points as static methods: an init call that takes an
 * AppInfoParam, seven getters that each return a long from native code, and a version string.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.model.param.AppInfoParam;

public class HwmNativeSDK {

    private static final HwmNativeSDK INSTANCE = new HwmNativeSDK();

    public static HwmNativeSDK getInstance() {
        return INSTANCE;
    }

    public static native int init(AppInfoParam param);

    public static native long getLoginApi();

    public static native long getNetworkApi();

    public static native long getDeviceMgrApi();

    public static native long getConfMgrApi();

    public static native long getConfCtrlApi();

    public static native long getConfStateApi();

    public static native long getRenderApi();

    public static native String getSdkVersion();

}
