/*
 * Wraps a native utility module. Configuration and tracking calls pass their arguments to the
 * IHwmPrivateUtils singleton and turn its integer code into an SDKERR. getProxy, networkChange and
 * netDetect first register an SdkCallback with CallbackManager under a fixed method-name key, then
 * start native work whose outcome arrives later. Construction hands two listener lists to native
 * result and notify callback wrappers, and the add and remove methods change the notify list
 * afterwards. getDeviceGuid parses a JSON string reply itself.
 */
package com.huawei.hwmprivatesdk;

import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.IPrivateUtilsNotifyCallback;
import com.huawei.hwmsdk.callback.IPrivateUtilsResultCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.IHwmPrivateUtils;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateUtilsNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateUtilsResultCallback;
import com.huawei.hwmsdk.model.param.UtilSpecialParam;
import com.huawei.hwmsdk.model.param.UtilsCustomParam;
import com.huawei.hwmsdk.model.param.UtilsPublicParam;
import com.huawei.hwmsdk.model.result.ProxyInfo;
import com.huawei.hwmsdk.model.result.UtilsDeviceGuid;
import com.huawei.hwmsdk.model.result.UtilsNetDetectSrvs;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具配置相关功能
 */

public class IPrivateUtils extends SdkApi {

    /**
     * Handed to the native result-callback wrapper in the constructor; no method in this class
     * adds to or removes from it.
     */
    CopyOnWriteArrayList<IHwmPrivateUtilsResultCallback> mPrivateUtilsResultCallbacks = new CopyOnWriteArrayList<>();

    /**
     * A CopyOnWriteArrayList lets the wrapper iterate while add and remove run on other threads,
     * because each change writes a fresh array.
     */
    CopyOnWriteArrayList<IHwmPrivateUtilsNotifyCallback> mPrivateUtilsNotifyCallbacks;

    public IPrivateUtils(long cPointer) {
        super(cPointer);
        // Each construction registers a new result wrapper with the IHwmPrivateUtils singleton
        // rather than with cPointer.
        IHwmPrivateUtils.getInstance().setPrivateUtilsResultCallback(new IPrivateUtilsResultCallback(mPrivateUtilsResultCallbacks).getcPointer());

        mPrivateUtilsNotifyCallbacks = new CopyOnWriteArrayList<>();
        // The list must exist before this line because it is passed into the notify wrapper here;
        // later add and remove calls change mPrivateUtilsNotifyCallbacks.
        IHwmPrivateUtils.getInstance().setPrivateUtilsNotifyCallback(new IPrivateUtilsNotifyCallback(mPrivateUtilsNotifyCallbacks).getcPointer());
    }

    public synchronized void addPrivateUtilsNotifyCallback(IHwmPrivateUtilsNotifyCallback hwmPrivateUtilsNotifyCallback) {
        // Synchronized so the contains check and the add act as one step; null is ignored and a
        // listener already present is not added twice.
        if (hwmPrivateUtilsNotifyCallback != null && !mPrivateUtilsNotifyCallbacks.contains(hwmPrivateUtilsNotifyCallback)) {
            mPrivateUtilsNotifyCallbacks.add(hwmPrivateUtilsNotifyCallback);
        }
    }

    public synchronized void removePrivateUtilsNotifyCallback(IHwmPrivateUtilsNotifyCallback hwmPrivateUtilsNotifyCallback) {
        // Removing null or a listener that is not present leaves the list unchanged.
        mPrivateUtilsNotifyCallbacks.remove(hwmPrivateUtilsNotifyCallback);
    }


    /**
     * 配置自定义参数
     * @param param 自定义信息
     */
    public void configCustomParam(UtilsCustomParam param) {
        IHwmPrivateUtils.getInstance().configCustomParam(param);
    }

    /**
     * 配置公共参数
     * @param param 公共信息
     */
    public void configPublicParam(UtilsPublicParam param) {
        IHwmPrivateUtils.getInstance().configPublicParam(param);
    }

    /**
     * 上传用户行为数据
     * @param param 用户行为数据
     * @return SDKERR
     */
    public SDKERR addUserTrack(UtilSpecialParam param) {
        // SDKERR.enumOf maps the native integer code, the same mapping every SDKERR-returning
        // method here uses.
        return SDKERR.enumOf(IHwmPrivateUtils.getInstance().addUserTrack(param));
    }

    /**
     * 上传媒体流数据
     * @param param 媒体流数据
     * @return SDKERR
     */
    public SDKERR addMediaTrack(UtilSpecialParam param) {
        return SDKERR.enumOf(IHwmPrivateUtils.getInstance().addMediaTrack(param));
    }

    /**
     * 会中自定义上传
     * @param trackType 上传类型
     * @param newlog    自定义上传内容
     * @return SDKERR
     */
    public SDKERR addConfMediaTrack(int trackType, String newlog) {
        return SDKERR.enumOf(IHwmPrivateUtils.getInstance().addConfMediaTrack(trackType, newlog));
    }

    /**
     * 开始记录事件
     * @param eventName 事件名
     * @return SDKERR
     */
    public SDKERR startEvent(String eventName) {
        return SDKERR.enumOf(IHwmPrivateUtils.getInstance().startEvent(eventName));
    }

    /**
     * 事件记录结束
     * @param eventName 事件名
     * @param param 事件信息
     * @return SDKERR
     */
    public SDKERR finishEvent(String eventName, UtilSpecialParam param) {
        return SDKERR.enumOf(IHwmPrivateUtils.getInstance().finishEvent(eventName, param));
    }

    /**
     * 上传数据
     * @return SDKERR
     */
    public SDKERR uploadData() {
        return SDKERR.enumOf(IHwmPrivateUtils.getInstance().uploadData());
    }

    public void getProxy(SdkCallback<ProxyInfo> sdkCallback) {
        final String METHOD = "getProxy";
        // Registered before the native call so the later reply can find it under the key
        // "getProxy".
        CallbackManager.getInstance().putCallback(METHOD, sdkCallback);

        // 同步调用失败时不会有异步回调，直接移除并通知失败
        int result = IHwmPrivateUtils.getInstance().getProxy();
        // Any nonzero code counts as failure: a nonzero return removes the pending callback and
        // reports SDKERR.enumOf(result) through onFailed at once, while 0 leaves the callback
        // waiting for the native reply.
        if (result != 0) {
            CallbackManager.getInstance().removeCallback(METHOD);
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    public void networkChange(String ipv4DnsStr , SdkCallback<ProxyInfo> sdkCallback) {
        final String METHOD = "networkChange";
        // Registered under "networkChange" before the native call; this method reports nothing
        // itself, so results come through the callback registered here.
        CallbackManager.getInstance().putCallback(METHOD, sdkCallback);

        IHwmPrivateUtils.getInstance().networkChange(ipv4DnsStr);
    }

    public UtilsDeviceGuid getDeviceGuid() {
        UtilsDeviceGuid deviceGuid = null;
        // The native layer answers with a JSON string whose "utilsDeviceGuid" object holds the
        // fields, and Gson maps that object to UtilsDeviceGuid.
        String deviceGuidInfo = IHwmPrivateUtils.getInstance().getDeviceGuid();
        try {
            JSONObject jsonObject = new JSONObject(deviceGuidInfo);
            // Returns null when the key is missing or not an object, and also when the string is
            // not valid JSON, in which case the JSONException is logged.
            if (jsonObject.optJSONObject("utilsDeviceGuid") != null) {
                deviceGuid = GsonUtil.fromJson(jsonObject.optJSONObject("utilsDeviceGuid").toString(), UtilsDeviceGuid.class);
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
        }
        return deviceGuid;
    }

    public SDKERR httpSetProxy(ProxyInfo proxyInfo) {
        return SDKERR.enumOf(IHwmPrivateUtils.getInstance().httpSetProxy(proxyInfo));
    }

    public SDKERR setNetDetectSrvs(UtilsNetDetectSrvs utilsNetDetectSrvs) {
        return SDKERR.enumOf(IHwmPrivateUtils.getInstance().setNetDetectSrvs(utilsNetDetectSrvs));
    }

    public SDKERR setLocalIp(String ipv4, String ipv6) {
        return SDKERR.enumOf(IHwmPrivateUtils.getInstance().setLocalIp(ipv4, ipv6));
    }

    public void netDetect(int netDetectType , SdkCallback<Void> sdkCallback) {
        final String METHOD = "netDetect";
        // Same pattern as getProxy under the key "netDetect"; SdkCallback<Void> because success
        // carries no data, and netDetectType is passed through unchanged.
        CallbackManager.getInstance().putCallback(METHOD, sdkCallback);

        // 同步调用失败时不会有异步回调，直接移除并通知失败
        int result = IHwmPrivateUtils.getInstance().netDetect(netDetectType);
        if (result != 0) {
            CallbackManager.getInstance().removeCallback(METHOD);
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(result));
            }
        }
    }
}
