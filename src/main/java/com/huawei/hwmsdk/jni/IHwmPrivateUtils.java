/*
 * Forwards tracking, proxy, local-address and network-detection requests to native code through
 * one shared instance. configCustomParam and configPublicParam take parameter objects, the
 * add...Track, startEvent and finishEvent methods record entries, and uploadData, getProxy,
 * httpSetProxy, setNetDetectSrvs and netDetect return int codes. The class keeps no state besides
 * INSTANCE.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.model.param.UtilSpecialParam;
import com.huawei.hwmsdk.model.param.UtilsCustomParam;
import com.huawei.hwmsdk.model.param.UtilsPublicParam;
import com.huawei.hwmsdk.model.result.ProxyInfo;
import com.huawei.hwmsdk.model.result.UtilsNetDetectSrvs;

/**
 * JNI facade for tracking, proxy and network detection of the private SDK, one shared instance. The int results are SDKERR values.
 */
public class IHwmPrivateUtils {
    /**
     * Built at class initialization, so getInstance is never null and all callers share it.
     */
    private static final IHwmPrivateUtils INSTANCE = new IHwmPrivateUtils();

    public static IHwmPrivateUtils getInstance() {
        return INSTANCE;
    }

    public native void setPrivateUtilsResultCallback(long callback);

    public native void setPrivateUtilsNotifyCallback(long callback);

    public native void configCustomParam(UtilsCustomParam param);

    public native void configPublicParam(UtilsPublicParam param);

    public native int addUserTrack(UtilSpecialParam param);

    public native int addMediaTrack(UtilSpecialParam param);

    public native int addConfMediaTrack(int trackType, String newlog);

    public native int startEvent(String eventName);

    public native int finishEvent(String eventName, UtilSpecialParam param);

    public native int uploadData();

    public native int getProxy();

    public native void networkChange(String ipv4DnsStr);

    public native String getDeviceGuid();

    public native int httpSetProxy(ProxyInfo proxyInfo);

    public native int setNetDetectSrvs(UtilsNetDetectSrvs utilsNetDetectSrvs);

    /**
     * Takes IPv4 and IPv6 as two separate strings, unlike IHwmPrivateNetwork.setLocalIp, which
     * takes a single string.
     */
    public native int setLocalIp(String ipv4, String ipv6);

    public native int netDetect(int netDetectType);
}
