/*
 * Offers the same native tracking, proxy, address and detection methods as IHwmPrivateUtils
 * through its own shared instance, with setUtilsNotifyCallback and setUtilsResultCallback
 * registering the two callback values. The class has no field besides INSTANCE, so every result
 * comes directly from native code.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.model.param.UtilSpecialParam;
import com.huawei.hwmsdk.model.param.UtilsCustomParam;
import com.huawei.hwmsdk.model.param.UtilsPublicParam;
import com.huawei.hwmsdk.model.result.ProxyInfo;
import com.huawei.hwmsdk.model.result.UtilsNetDetectSrvs;

/**
 * JNI facade for tracking, proxy and network detection, one shared instance. The int results are SDKERR values.
 */
public class IHwmUtils {
    /**
     * Initialized with the class, so getInstance returns the same non-null object to every caller.
     */
    private static final IHwmUtils INSTANCE = new IHwmUtils();

    public static IHwmUtils getInstance() {
        return INSTANCE;
    }

    public native void setUtilsNotifyCallback(long callback);

    public native void configCustomParam(UtilsCustomParam param);

    public native void configPublicParam(UtilsPublicParam param);

    public native int addUserTrack(UtilSpecialParam param);

    public native int addMediaTrack(UtilSpecialParam param);

    public native int addConfMediaTrack(int type, String info);

    public native int startEvent(String param0);

    /**
     * finishEvent takes an event name string, as startEvent does, plus a UtilSpecialParam.
     */
    public native int finishEvent(String param0, UtilSpecialParam param);

    public native int uploadData();

    public native int getProxy();

    public native void networkChange(String networkChange);

    public native String getDeviceGuid();

    public native int httpSetProxy(ProxyInfo proxyInfo);

    public native int setNetDetectSrvs(UtilsNetDetectSrvs parm);

    public native int setLocalIp(String localip, String localIpV6);

    public native int netDetect(int isLanDetectSrv);

    public native void setUtilsResultCallback(long param0);
}
