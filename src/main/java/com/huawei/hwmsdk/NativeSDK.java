/*
 * Static entry point to the native SDK. Loading the class loads the hwm_sdk_ext library, and init
 * delegates to SdkPreInit. Synchronized getters hand out cached API wrappers. Wrappers tied to a
 * native pointer (login, conference manager, state, control, device, network) are rebuilt whenever
 * HwmNativeSDK returns a pointer that differs from the cached one, so callers should fetch them
 * through the getter rather than keep an old instance. The render and share wrappers are plain
 * Java objects, each created once.
 */
package com.huawei.hwmsdk;

import android.app.Application;

import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.HwmNativeSDK;
import com.huawei.hwmsdk.model.param.AppInfoParam;
import com.huawei.hwmsdk.model.result.SdkInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeSDK extends SdkApi {
    static {
        // Runs once when the class is initialized, before any native method reached through it; if
        // the library cannot be found, UnsatisfiedLinkError is thrown here.
        System.loadLibrary("hwm_sdk_ext");
    }

    public NativeSDK(long cPointer) {
        super(cPointer);
    }

    public static synchronized IConfShare getConfShareApi() {
        if (iConfShare == null) {
            iConfShare = new IConfShareImpl();
        }
        return iConfShare;
    }

    /**
     * Returns SDKERR_SUCCESS whatever sdkPreInit does, since its outcome is not inspected.
     */
    public static SDKERR init(Application app, AppInfoParam param) {
        SdkPreInit.getInstance().sdkPreInit(app, param);
        return SDKERR.SDKERR_SUCCESS;
    }

    /**
     * Same JSON unwrapping as getDeviceGuid in IUtils, under the key "sdkInfo"; a missing key or
     * malformed JSON gives null.
     */
    public static SdkInfo getSdkVersion() {
        String sdkVersionStr = HwmNativeSDK.getSdkVersion();
        try {
            SdkInfo ret = null;
            JSONObject object = new JSONObject(sdkVersionStr);
            if (object.optJSONObject("sdkInfo") != null) {
                ret = GsonUtil.fromJson(object.optJSONObject("sdkInfo").toString(), SdkInfo.class);
            }
            return ret;
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
        }
        return null;
    }

    /**
     * The native pointer is fetched on every call. For example, if the cached ILogin wraps pointer
     * A and native now returns B, a new ILogin wrapping B replaces it and later calls return that
     * one.
     */
    public static synchronized ILogin getLoginApi() {
        long cPointer = HwmNativeSDK.getLoginApi();
        if (iLogin == null) {
            iLogin = new ILogin(cPointer);
        } else if (iLogin.getcPointer() != cPointer) {
            iLogin = null;
            iLogin = new ILogin(cPointer);
        }
        return iLogin;
    }

    /**
     * Same pointer comparison and rebuild as getLoginApi.
     */
    public static synchronized IConfMgr getConfMgrApi() {
        long cPointer = HwmNativeSDK.getConfMgrApi();
        if (iConfMgr == null) {
            iConfMgr = new IConfMgr(cPointer);
        } else if (iConfMgr.getcPointer() != cPointer) {
            iConfMgr = null;
            iConfMgr = new IConfMgr(cPointer);
        }

        return iConfMgr;
    }

    /**
     * Same pointer comparison and rebuild as getLoginApi.
     */
    public static synchronized IDeviceMgr getDeviceMgrApi() {
        long cPointer = HwmNativeSDK.getDeviceMgrApi();
        if (iDeviceMgr == null) {
            iDeviceMgr = new IDeviceMgr(cPointer);
        } else if (iDeviceMgr.getcPointer() != cPointer) {
            iDeviceMgr = null;
            iDeviceMgr = new IDeviceMgr(cPointer);
        }
        return iDeviceMgr;
    }

    /**
     * Same pointer comparison and rebuild as getLoginApi.
     */
    public static synchronized IConfState getConfStateApi() {
        long cPointer = HwmNativeSDK.getConfStateApi();
        if (iConfState == null) {
            iConfState = new IConfState(cPointer);
        } else if (iConfState.getcPointer() != cPointer) {
            iConfState = null;
            iConfState = new IConfState(cPointer);
        }
        return iConfState;
    }

    /**
     * Same pointer comparison and rebuild as getLoginApi.
     */
    public static synchronized IConfCtrl getConfCtrlApi() {
        long cPointer = HwmNativeSDK.getConfCtrlApi();
        if (iConfCtrl == null) {
            iConfCtrl = new IConfCtrl(cPointer);
        } else if (iConfCtrl.getcPointer() != cPointer) {
            iConfCtrl = null;
            iConfCtrl = new IConfCtrl(cPointer);
        }
        return iConfCtrl;
    }

    /**
     * Same pointer comparison and rebuild as getLoginApi.
     */
    public static synchronized INetwork getNetworkApi() {
        long cPointer = HwmNativeSDK.getNetworkApi();
        if (iNetwork == null) {
            iNetwork = new INetwork(cPointer);
        } else if (iNetwork.getcPointer() != cPointer) {
            iNetwork = null;
            iNetwork = new INetwork(cPointer);
        }
        return iNetwork;
    }

    /**
     * Unlike the pointer-backed getters, no native pointer is checked, so this instance is created
     * once and never replaced.
     */
    public static synchronized IRender getRenderApi() {
        if (iRender == null) {
            iRender = new IRenderImpl();
        }
        return iRender;
    }

    /**
     * Cached wrappers; the static synchronized getters read and write them under the NativeSDK
     * class lock.
     */
    static ILogin iLogin;
    static IConfMgr iConfMgr;
    static IConfCtrl iConfCtrl;
    static IConfState iConfState;
    static IDeviceMgr iDeviceMgr;
    static INetwork iNetwork;
    static IRender iRender;
    static IConfShare iConfShare;
}
