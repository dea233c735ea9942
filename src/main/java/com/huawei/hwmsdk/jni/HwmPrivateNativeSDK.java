package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.model.param.LogParam;
import com.huawei.hwmsdk.model.result.AndroidAppInfoParamPrivate;

/**
 * Native entry points of the private SDK. The get...Api methods return the native pointer of each
 * API object; the int results are SDKERR values.
 */
public class HwmPrivateNativeSDK {
    public static native int initPrivate(AndroidAppInfoParamPrivate param);

    public static native int setLog(LogParam param);

    public static native int sendPrivateJsonMsg(int msgId, String json);

    public static native long getPrivateLoginApi();

    public static native long getPrivateConfMgrApi();

    public static native long getPrivateDeviceMgrApi();

    public static native long getPrivateConfStateApi();

    public static native long getPrivateConfCtrlApi();

    public static native long getPrivateNetworkApi();

    public static native long getPrivateCallApi();

    public static native long getPrivateUtilsApi();

    public static native void setPrivateJsonCallback(long param0);
}
