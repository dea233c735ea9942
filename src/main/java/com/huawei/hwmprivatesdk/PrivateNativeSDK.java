/*
 * Serves as the static entry point to the private native SDK. It registers one JSON message
 * callback when the class loads, and forwards init, logging and JSON messages to
 * HwmPrivateNativeSDK. It also hands out cached wrapper objects for each API area. Most getters
 * ask the native layer for the current pointer on every call and keep the cached wrapper only
 * while that pointer stays the same, so a reference held from an earlier call may differ from what
 * the getter now returns. All getters and listener changes are static synchronized and so share
 * the class lock.
 */
package com.huawei.hwmprivatesdk;

import com.huawei.hwmsdk.callback.IPrivateJsonCallback;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.HwmPrivateNativeSDK;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateJsonCallback;
import com.huawei.hwmsdk.model.param.LogParam;
import com.huawei.hwmsdk.model.result.AndroidAppInfoParamPrivate;

import java.util.concurrent.CopyOnWriteArrayList;

public class PrivateNativeSDK extends SdkApi{

    /**
     * Static, so one JSON listener list serves the whole process; it is handed to the native
     * callback wrapper in the static block and changed only through addPrivateJsonCallback and
     * removePrivateJsonCallback.
     */
    static CopyOnWriteArrayList<IHwmPrivateJsonCallback> mPrivateJsonCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Cached API wrappers shared by all callers, each set lazily by its synchronized getter.
     */
    static IPrivateConfShare iPrivateConfShare;
    static IPrivateConfChat iPrivateConfChat;
    static IPrivateLogin iPrivateLogin;
    static IPrivateConfMgr iPrivateConfMgr;
    static IPrivateDeviceMgr iPrivateDeviceMgr;
    static IPrivateConfState iPrivateConfState;
    static IPrivateConfCtrl iPrivateConfCtrl;
    static IPrivateNetwork iPrivateNetwork;
    static IPrivateCall iPrivateCall;
    static IPrivateUtils iPrivateUtils;


    static {
        // Runs once when the class is first loaded, so the JSON callback is registered before any
        // static method here runs, while the list is still empty.
        HwmPrivateNativeSDK.setPrivateJsonCallback(new IPrivateJsonCallback(mPrivateJsonCallbacks).getcPointer());
    }
    public PrivateNativeSDK(long cPointer) {
        // Only passes the pointer to SdkApi; instances do not touch the static state above.
        super(cPointer);
    }


    /**
     * 获取会议共享接口
     */
    public synchronized static IPrivateConfShare getPrivateConfShareApi() {
        // Created without a native pointer and kept for the life of the class, unlike the
        // pointer-checked getters below.
        if (iPrivateConfShare == null) {
            iPrivateConfShare = new IPrivateConfShare();
        }
        return iPrivateConfShare;
    }

    /**
     * 获取会内聊天API接口
     */
    public synchronized static IPrivateConfChat getPrivateConfChatApi() {
        // Same lazy creation as the share API: built once on first call, then always returned as
        // is.
        if (iPrivateConfChat == null) {
            iPrivateConfChat = new IPrivateConfChat();
        }
        return iPrivateConfChat;
    }

    /**
     * 初始化SDK
     * @param appInfoParam AppInfoParamPrivate
     * @return SDKERR
     */
    public static SDKERR initPrivate(AndroidAppInfoParamPrivate appInfoParam) {
        // Returns the native result code mapped through SDKERR.enumOf; no cached wrapper is
        // touched.
        return SDKERR.enumOf(HwmPrivateNativeSDK.initPrivate(appInfoParam));
    }

    /**
     * 设置日志相关配置
     *
     * @param logParam LogParam
     * @return SDKERR
     */
    public static SDKERR setLog(LogParam logParam) {
        return SDKERR.enumOf(HwmPrivateNativeSDK.setLog(logParam));
    }

    /**
     * 获取登录管理
     */
    public synchronized static IPrivateLogin getPrivateLoginApi() {
        // The native pointer is queried on every call, even when a wrapper is cached, because it
        // decides whether that wrapper still matches.
        long iPrivateLoginPointer = HwmPrivateNativeSDK.getPrivateLoginApi();
        if (iPrivateLogin == null){
            iPrivateLogin = new IPrivateLogin(iPrivateLoginPointer);
        }else if(iPrivateLogin.getcPointer() != iPrivateLoginPointer){
            iPrivateLogin = null;
            iPrivateLogin = new IPrivateLogin(iPrivateLoginPointer);
        }
        return iPrivateLogin;
    }

    /**
     * 获取会议管理
     */
    public synchronized static IPrivateConfMgr getPrivateConfMgrApi() {
        // Same pointer check as getPrivateLoginApi; callers still holding an older IPrivateConfMgr
        // keep the previous pointer.
        long iPrivateConfMgrPointer = HwmPrivateNativeSDK.getPrivateConfMgrApi();
        if (iPrivateConfMgr == null){
            iPrivateConfMgr = new IPrivateConfMgr(iPrivateConfMgrPointer);
        }else if(iPrivateConfMgr.getcPointer() != iPrivateConfMgrPointer){
            iPrivateConfMgr = null;
            iPrivateConfMgr = new IPrivateConfMgr(iPrivateConfMgrPointer);
        }
        return iPrivateConfMgr;
    }

    /**
     * 获取设备管理
     */
    public synchronized static IPrivateDeviceMgr getPrivateDeviceMgrApi() {
        // Same create-or-replace rule keyed on the current native pointer.
        long iPrivateDeviceMgrPointer = HwmPrivateNativeSDK.getPrivateDeviceMgrApi();
        if (iPrivateDeviceMgr == null){
            iPrivateDeviceMgr = new IPrivateDeviceMgr(iPrivateDeviceMgrPointer);
        }else if(iPrivateDeviceMgr.getcPointer() != iPrivateDeviceMgrPointer){
            iPrivateDeviceMgr = null;
            iPrivateDeviceMgr = new IPrivateDeviceMgr(iPrivateDeviceMgrPointer);
        }
        return iPrivateDeviceMgr;
    }

    /**
     * 获取会议上下文
     */
    public synchronized static IPrivateConfState getPrivateConfStateApi() {
        // Same create-or-replace rule keyed on the current native pointer.
        long iPrivateConfStatePointer = HwmPrivateNativeSDK.getPrivateConfStateApi();
        if (iPrivateConfState == null){
            iPrivateConfState = new IPrivateConfState(iPrivateConfStatePointer);
        }else if(iPrivateConfState.getcPointer() != iPrivateConfStatePointer){
            iPrivateConfState = null;
            iPrivateConfState = new IPrivateConfState(iPrivateConfStatePointer);
        }
        return iPrivateConfState;
    }

    /**
     * 获取会议操作
     */
    public synchronized static IPrivateConfCtrl getPrivateConfCtrlApi() {
        // Same create-or-replace rule keyed on the current native pointer.
        long iPrivateConfCtrlPointer = HwmPrivateNativeSDK.getPrivateConfCtrlApi();
        if (iPrivateConfCtrl == null){
            iPrivateConfCtrl = new IPrivateConfCtrl(iPrivateConfCtrlPointer);
        }else if(iPrivateConfCtrl.getcPointer() != iPrivateConfCtrlPointer){
            iPrivateConfCtrl = null;
            iPrivateConfCtrl = new IPrivateConfCtrl(iPrivateConfCtrlPointer);
        }
        return iPrivateConfCtrl;
    }

    /**
     * 获取网络
     */
    public synchronized static IPrivateNetwork getPrivateNetworkApi() {
        // Same create-or-replace rule keyed on the current native pointer.
        long iPrivateNetworkPointer = HwmPrivateNativeSDK.getPrivateNetworkApi();
        if (iPrivateNetwork == null){
            iPrivateNetwork = new IPrivateNetwork(iPrivateNetworkPointer);
        }else if(iPrivateNetwork.getcPointer() != iPrivateNetworkPointer){
            iPrivateNetwork = null;
            iPrivateNetwork = new IPrivateNetwork(iPrivateNetworkPointer);
        }
        return iPrivateNetwork;
    }

    /**
     * 获取电话管理
     */
    public synchronized static IPrivateCall getPrivateCallApi() {
        // Same create-or-replace rule keyed on the current native pointer.
        long iPrivateCallPointer = HwmPrivateNativeSDK.getPrivateCallApi();
        if (iPrivateCall == null){
            iPrivateCall = new IPrivateCall(iPrivateCallPointer);
        }else if(iPrivateCall.getcPointer() != iPrivateCallPointer){
            iPrivateCall = null;
            iPrivateCall = new IPrivateCall(iPrivateCallPointer);
        }
        return iPrivateCall;
    }

    public synchronized static void addPrivateJsonCallback(IHwmPrivateJsonCallback hwmPrivateJsonCallback){
        // Null is ignored and a listener already in the list is not added again; synchronized
        // makes the check and the add one step.
        if(hwmPrivateJsonCallback != null){
            if(!mPrivateJsonCallbacks.contains(hwmPrivateJsonCallback)){
                mPrivateJsonCallbacks.add(hwmPrivateJsonCallback);
            }
        }
    }

    public synchronized static void removePrivateJsonCallback(IHwmPrivateJsonCallback hwmPrivateJsonCallback){
        // Removing null or an absent listener leaves the list unchanged.
        mPrivateJsonCallbacks.remove(hwmPrivateJsonCallback);
    }

    public static SDKERR sendPrivateJsonMsg(int msgId, String json) {
        // msgId and json go to the native layer unchanged; only the returned code is converted.
        return SDKERR.enumOf(HwmPrivateNativeSDK.sendPrivateJsonMsg(msgId, json));
    }

    public synchronized static IPrivateUtils getPrivateUtilsApi() {
        // Replacing the cached IPrivateUtils runs its constructor again, which registers new
        // native callback wrappers with fresh lists, so notify listeners added to the old instance
        // are not on the new one.
        long iPrivateUtilsPointer = HwmPrivateNativeSDK.getPrivateUtilsApi();
        if (iPrivateUtils == null){
            iPrivateUtils = new IPrivateUtils(iPrivateUtilsPointer);
        }else if(iPrivateUtils.getcPointer() != iPrivateUtilsPointer){
            iPrivateUtils = null;
            iPrivateUtils = new IPrivateUtils(iPrivateUtilsPointer);
        }
        return iPrivateUtils;
    }
}
