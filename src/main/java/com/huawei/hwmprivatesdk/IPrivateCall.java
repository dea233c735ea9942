/*
 * A Java facade over the native private-call singleton IHwmPrivateCall. The constructor hands the
 * native layer two callback bridges, one built on the result listener list and one on the notify
 * listener list. Each request method first stores its SdkCallback in CallbackManager under the
 * method's name, then calls native code. When native code returns non-zero, it removes the stored
 * callback and reports SDKERR.enumOf(code) through onFailed. State queries pass straight through
 * to native code. getCallInfo and getPeerInfo parse native JSON into model objects.
 */
package com.huawei.hwmprivatesdk;

import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.IPrivateConfCallNotifyCallback;
import com.huawei.hwmsdk.callback.IPrivateConfCallResultCallback;
import com.huawei.hwmsdk.common.AudioRouteHelper;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.RenderHelper;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.IHwmPrivateCall;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfCallNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfCallResultCallback;
import com.huawei.hwmsdk.model.param.CreateConfParam;
import com.huawei.hwmsdk.model.result.AcceptCallInfo;
import com.huawei.hwmsdk.model.result.AcceptCallResultInfo;
import com.huawei.hwmsdk.model.result.AcceptTransferVideoInfo;
import com.huawei.hwmsdk.model.result.AcceptTransferVideoResultInfo;
import com.huawei.hwmsdk.model.result.CallPeerInfo;
import com.huawei.hwmsdk.model.result.CallRecordInfo;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.StartCallInfo;
import com.huawei.hwmsdk.model.result.StartCallResult;
import com.huawei.hwmsdk.model.result.SwitchCallTypeParamInfo;
import com.huawei.hwmsdk.model.result.SwitchCallTypeResultInfo;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 私有通话的API
 */
public class IPrivateCall extends SdkApi {

    /**
     * This list is handed to the result callback bridge in the constructor.
     */
    CopyOnWriteArrayList<IHwmPrivateConfCallResultCallback> mPrivateCallResultCallbacks = new CopyOnWriteArrayList<IHwmPrivateConfCallResultCallback>();
    CopyOnWriteArrayList<IHwmPrivateConfCallNotifyCallback> mPrivateCallNotifyCallbacks;
    /**
     * Field initializers run after super(pointer), so the result list already exists here. The
     * notify list is assigned before it is passed to its bridge.
     */
    public IPrivateCall(long pointer) {
        super(pointer);
        IHwmPrivateCall.getInstance().setPrivateCallResultCallback(new IPrivateConfCallResultCallback(mPrivateCallResultCallbacks).getcPointer());
        mPrivateCallNotifyCallbacks = new CopyOnWriteArrayList<IHwmPrivateConfCallNotifyCallback>();
        IHwmPrivateCall.getInstance().setPrivateCallNotifyCallback(new IPrivateConfCallNotifyCallback(mPrivateCallNotifyCallbacks).getcPointer());
    }

    /**
     * 添加CallBack
     *
     * @param callback 见{@link IHwmPrivateConfCallNotifyCallback}
     */
    public synchronized void addPrivateCallNotifyCallback(IHwmPrivateConfCallNotifyCallback callback) {
        // Null listeners are ignored and a listener already present is not added again, so each
        // listener is notified at most once. synchronized keeps the contains check and the add
        // together relative to removal.
        if (callback != null) {
            if (!mPrivateCallNotifyCallbacks.contains(callback)) {
                mPrivateCallNotifyCallbacks.add(callback);
            }
        }

    }

    /**
     * 移除CallBack
     *
     * @param callback 见{@link IHwmPrivateConfCallNotifyCallback}
     */
    public synchronized void removePrivateCallNotifyCallback(IHwmPrivateConfCallNotifyCallback callback) {
        mPrivateCallNotifyCallbacks.remove(callback);
    }

    /**
     * 当前呼叫是否为一呼转会议
     *
     */
    public boolean isCTDCall() {
        return IHwmPrivateCall.getInstance().isCTDCall();
    }

    /**
     * 发起呼叫
     *
     * @param startCallInfo 发起通话需要的参数
     * @param callback      执行的结果回调
     */
    public void startCall(StartCallInfo startCallInfo, SdkCallback<StartCallResult> callback) {
        // The callback is stored before the native call. A zero return leaves it stored for a
        // later result. A non-zero return removes it and fails at once.
        CallbackManager.getInstance().putCallback("startCall", callback);
        int ret = IHwmPrivateCall.getInstance().startCall(startCallInfo);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback("startCall");
            if (callback != null) {
                // A caller that passes a null callback gets no failure report, but the stored
                // entry is still removed.
                callback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 接受呼叫请求
     *
     * @param acceptCallInfo 接受呼叫请求需要的参数
     * @param callback       执行的结果回调
     */
    public void acceptCall(AcceptCallInfo acceptCallInfo, SdkCallback<AcceptCallResultInfo> callback) {
        // Uses the same store, call and roll-back sequence as startCall, under the key
        // "acceptCall".
        CallbackManager.getInstance().putCallback("acceptCall", callback);
        int ret = IHwmPrivateCall.getInstance().acceptCall(acceptCallInfo);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback("acceptCall");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 语音呼叫升级请求
     *
     * @param switchCallTypeParamInfo 语音呼叫升级需要的参数
     * @param callback                执行的结果回调
     */
    public void switchCallType(SwitchCallTypeParamInfo switchCallTypeParamInfo, SdkCallback<SwitchCallTypeResultInfo> callback) {
        // Uses the same pattern under the key "switchCallType".
        CallbackManager.getInstance().putCallback("switchCallType", callback);
        int ret = IHwmPrivateCall.getInstance().switchCallType(switchCallTypeParamInfo);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback("switchCallType");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 结束通话
     *
     * @param callback 执行的结果回调
     */
    public void endCall(SdkCallback<Void> callback) {
        CallbackManager.getInstance().putCallback("endCall", callback);
        // Rendering and the audio route are torn down before the native endCall, and they stay
        // torn down even when that call returns an error.
        RenderHelper.unInit();
        AudioRouteHelper.setOutCall();
        int ret = IHwmPrivateCall.getInstance().endCall();
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback("endCall");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(ret));

            }
        }
    }

    /**
     * 回复对方是否接受转接
     *
     * @param acceptTransferVideoInfo 转接时需要的参数
     * @param callback                执行的结果回调
     */
    public void acceptTransferVideo(AcceptTransferVideoInfo acceptTransferVideoInfo, SdkCallback<AcceptTransferVideoResultInfo> callback) {
        // Uses the same pattern under the key "acceptTransferVideo".
        CallbackManager.getInstance().putCallback("acceptTransferVideo", callback);
        int ret = IHwmPrivateCall.getInstance().acceptTransferVideo(acceptTransferVideoInfo);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback("acceptTransferVideo");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 呼叫转会议
     *
     * @param param    转会议需要的参数
     * @param callback 执行的结果回调
     */
    public void callTransferToConf(CreateConfParam param, SdkCallback<CreateConfResult> callback) {
        // Uses the same pattern under the key "callTransferToConf".
        CallbackManager.getInstance().putCallback("callTransferToConf", callback);
        int ret = IHwmPrivateCall.getInstance().callTransferToConf(param);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback("callTransferToConf");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 当前呼叫是否已接通
     *
     * @return true:已接通， false:未接通
     */
    public boolean isCallConnected() {
        return IHwmPrivateCall.getInstance().isCallConnected();
    }

    /**
     * 当前设备是否处于通话
     *
     * @return true:通话中， false:通话结束
     */
    public boolean isInCall() {
        return IHwmPrivateCall.getInstance().isInCall();
    }

    /**
     * 当前呼叫是否为视频呼叫
     *
     * @return true:视频呼叫， false:语音呼叫
     */
    public boolean isVideoCall() {
        return IHwmPrivateCall.getInstance().isVideoCall();
    }

    /**
     * 获取呼叫记录
     *
     * @return 呼叫记录，详见{@link CallRecordInfo}
     */
    public CallRecordInfo getCallInfo() {
        // Expects a JSON object with a "callRecordInfo" member. Returns null when that member is
        // absent or the text is not valid JSON.
        String callInfoString = IHwmPrivateCall.getInstance().getCallInfo();
        try {
            JSONObject jsonObject = new JSONObject(callInfoString);
            if (jsonObject.optJSONObject("callRecordInfo") != null) {
                return GsonUtil.fromJson(jsonObject.optJSONObject("callRecordInfo").toString(), CallRecordInfo.class);
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
        }
        return null;
    }


    /**
     * 获取对端信息
     *
     * @return 对端信息，详见{@link CallPeerInfo}
     */
    public CallPeerInfo getPeerInfo() {
        // Expects a "callPeerInfo" member. Returns null when it is missing or parsing fails.
        String peerInfoString = IHwmPrivateCall.getInstance().getPeerInfo();
        try {
            JSONObject jsonObject = new JSONObject(peerInfoString);
            if (jsonObject.optJSONObject("callPeerInfo") != null) {
                return GsonUtil.fromJson(jsonObject.optJSONObject("callPeerInfo").toString(), CallPeerInfo.class);
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
        }
        return null;
    }

}
