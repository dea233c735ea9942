/*
 * Wraps the IHwmUtils native singleton for tracking, event timing, upload, proxy, network
 * detection and device GUID calls, turning its integer return codes into SDKERR values. The
 * constructor registers two native callback wrappers built around the two listener lists held
 * here, so those lists are set up before any other method runs. The asynchronous calls getProxy
 * and netDetect park the caller's SdkCallback in CallbackManager under a fixed tag before calling
 * native code. If that call returns nonzero at once, the callback is removed again and the failure
 * is reported directly.
 */
package com.huawei.hwmsdk;

import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.IUtilsNotifyCallback;
import com.huawei.hwmsdk.callback.IUtilsResultCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.IHwmUtils;
import com.huawei.hwmsdk.jni.callback.IHwmUtilsNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmUtilsResultCallback;
import com.huawei.hwmsdk.model.param.UtilSpecialParam;
import com.huawei.hwmsdk.model.param.UtilsCustomParam;
import com.huawei.hwmsdk.model.param.UtilsPublicParam;
import com.huawei.hwmsdk.model.result.ProxyInfo;
import com.huawei.hwmsdk.model.result.UtilsDeviceGuid;
import com.huawei.hwmsdk.model.result.UtilsNetDetectSrvs;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class IUtils extends SdkApi {
    public IUtils(long cPointer) {
        super(cPointer);
        // Field initializers run after super() and before this line, so mUtilsResultCallbacks
        // already exists; mUtilsNotifyCallbacks has no initializer and must be created on the next
        // line before its wrapper is built.
        IHwmUtils.getInstance().setUtilsResultCallback(new IUtilsResultCallback(mUtilsResultCallbacks).getcPointer());
        mUtilsNotifyCallbacks = new CopyOnWriteArrayList<>();
        IHwmUtils.getInstance().setUtilsNotifyCallback(new IUtilsNotifyCallback(mUtilsNotifyCallbacks).getcPointer());
    }

    /**
    * 功能描述 配置自定义参数
    */
    public void configCustomParam(UtilsCustomParam param) {
        IHwmUtils.getInstance().configCustomParam(param);
    }

    /**
    * 功能描述 配置公共参数
    */
    public void configPublicParam(UtilsPublicParam param) {
        IHwmUtils.getInstance().configPublicParam(param);
    }

    /**
    * 功能描述 添加用户跟踪
    *
    * @return SDKERR
    */
    public SDKERR addUserTrack(UtilSpecialParam param) {
        return SDKERR.enumOf(IHwmUtils.getInstance().addUserTrack(param));
    }

    /**
    * 功能描述 添加媒体跟踪
    *
    * @return SDKERR
    */
    public SDKERR addMediaTrack(UtilSpecialParam param) {
        return SDKERR.enumOf(IHwmUtils.getInstance().addMediaTrack(param));
    }

    /**
    * 功能描述 添加会议媒体跟踪
    *
    * @return SDKERR
    */
    public SDKERR addConfMediaTrack(int type, String info) {
        return SDKERR.enumOf(IHwmUtils.getInstance().addConfMediaTrack(type, info));
    }

    /**
    * 功能描述 记录一个事件开始
    *
    * @return SDKERR
    */
    public SDKERR startEvent(String EventName) {
        return SDKERR.enumOf(IHwmUtils.getInstance().startEvent(EventName));
    }

    /**
    * 功能描述 记录一个事件结束
    *
    * @return SDKERR
    */
    public SDKERR finishEvent(String EventName, UtilSpecialParam param) {
        return SDKERR.enumOf(IHwmUtils.getInstance().finishEvent(EventName, param));
    }

    /**
    * 功能描述 主动上传
    *
    * @return SDKERR
    */
    public SDKERR uploadData() {
        return SDKERR.enumOf(IHwmUtils.getInstance().uploadData());
    }

    public void getProxy(SdkCallback<ProxyInfo> cb) {
        String sdkCallbackTag = "getProxy";
        // The callback is stored before the native call so that a result delivered during or right
        // after it can be found by tag; every getProxy call uses the same tag.
        CallbackManager.getInstance().putCallback(sdkCallbackTag, cb);
        int result = IHwmUtils.getInstance().getProxy();
        // A nonzero return is treated as an immediate failure: the pending callback is withdrawn
        // so it is not left in the manager, and the caller gets SDKERR.enumOf(result), e.g. a
        // return of 5 becomes SDKERR.enumOf(5).
        if (result != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallbackTag);
            if (cb != null) {
                cb.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    public void networkChange(String networkChange) {
        IHwmUtils.getInstance().networkChange(networkChange);
    }

    /**
     * The native side returns a JSON string; the GUID object is unwrapped from it and mapped with
     * Gson.
     */
    public UtilsDeviceGuid getDeviceGuid() {
        String deviceGuidStr = IHwmUtils.getInstance().getDeviceGuid();
        try {
            UtilsDeviceGuid ret = null;
            JSONObject object = new JSONObject(deviceGuidStr);
            // Only the value under "utilsDeviceGuid" is mapped; if that key is missing or is not
            // an object, ret stays null, and malformed JSON is logged and also yields null.
            if (object.optJSONObject("utilsDeviceGuid") != null) {
                ret = GsonUtil.fromJson(object.optJSONObject("utilsDeviceGuid").toString(), UtilsDeviceGuid.class);
            }

            return ret;
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
        }
        return null;
    }

    public SDKERR httpSetProxy(ProxyInfo proxyInfo) {
        return SDKERR.enumOf(IHwmUtils.getInstance().httpSetProxy(proxyInfo));
    }

    public SDKERR setNetDetectSrvs(UtilsNetDetectSrvs parm) {
        return SDKERR.enumOf(IHwmUtils.getInstance().setNetDetectSrvs(parm));
    }

    public SDKERR setLocalIp(String localip, String localIpV6) {
        return SDKERR.enumOf(IHwmUtils.getInstance().setLocalIp(localip, localIpV6));
    }

    /**
     * Uses the same store-then-roll-back pattern as getProxy under its own fixed tag;
     * isLanDetectSrv is passed to native code unchanged.
     */
    public void netDetect(int isLanDetectSrv, SdkCallback<Void> cb) {
        String sdkCallbackTag = "netDetect";
        CallbackManager.getInstance().putCallback(sdkCallbackTag, cb);
        int result = IHwmUtils.getInstance().netDetect(isLanDetectSrv);
        if (result != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallbackTag);
            if (cb != null) {
                cb.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * Synchronizing makes the contains check and the add one step, so two threads cannot both add
     * the same listener; null is ignored and an equal listener already present is skipped.
     */
    public synchronized void addUtilsNotifyCallback(IHwmUtilsNotifyCallback callback) {
        if (callback == null || mUtilsNotifyCallbacks.contains(callback)) {
            return;
        }
        mUtilsNotifyCallbacks.add(callback);
    }

    /**
     * Holds the same lock as add; removing a listener that is not in the list leaves it unchanged.
     */
    public synchronized void removeUtilsNotifyCallback(IHwmUtilsNotifyCallback callback) {
        mUtilsNotifyCallbacks.remove(callback);
    }

    /**
     * Nothing in this class adds to this list; it is only handed to the native result callback
     * wrapper in the constructor.
     */
    CopyOnWriteArrayList<IHwmUtilsResultCallback> mUtilsResultCallbacks = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<IHwmUtilsNotifyCallback> mUtilsNotifyCallbacks;
}
