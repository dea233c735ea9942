/*
 * A Java facade over the native conference-control singleton IHwmPrivateConfCtrl. The constructor
 * gives the native layer a result bridge and a notify bridge, each built on its own listener list.
 * Notify listeners are added without duplicates and removed under the same lock. Each request
 * stores its SdkCallback in CallbackManager under the method's name, then calls native code. On a
 * non-zero return it removes that entry and reports SDKERR.enumOf(code) through onFailed, while a
 * zero return leaves the callback stored for a later result.
 */
package com.huawei.hwmprivatesdk;

import com.huawei.hwmsdk.callback.IPrivateConfCtrlNotifyCallback;
import com.huawei.hwmsdk.callback.IPrivateConfCtrlResultCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.IHwmPrivateConfCtrl;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfCtrlNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfCtrlResultCallback;
import com.huawei.hwmsdk.model.param.InviteHardTerminalParam;

import java.util.concurrent.CopyOnWriteArrayList;

public class IPrivateConfCtrl extends SdkApi {
    /**
     * Field initializers run after super(pointer), so this list exists before the constructor
     * passes it to the result bridge.
     */
    CopyOnWriteArrayList<IHwmPrivateConfCtrlResultCallback> mPrivateConfCtrlResultCallbacks = new CopyOnWriteArrayList<IHwmPrivateConfCtrlResultCallback>();
    CopyOnWriteArrayList<IHwmPrivateConfCtrlNotifyCallback> mPrivateConfCtrlNotifyCallbacks;

    public IPrivateConfCtrl(long pointer) {
        super(pointer);
        IHwmPrivateConfCtrl.getInstance().setPrivateConfCtrlResultCallback(new IPrivateConfCtrlResultCallback(mPrivateConfCtrlResultCallbacks).getcPointer());
        mPrivateConfCtrlNotifyCallbacks = new CopyOnWriteArrayList<IHwmPrivateConfCtrlNotifyCallback>();
        IHwmPrivateConfCtrl.getInstance().setPrivateConfCtrlNotifyCallback(new IPrivateConfCtrlNotifyCallback(mPrivateConfCtrlNotifyCallbacks).getcPointer());
    }

    /**
     * 添加CallBack
     *
     * @param callback 见{@link IHwmPrivateConfCtrlNotifyCallback}
     */
    public synchronized void addPrivateConfCtrlNotifyCallback(IHwmPrivateConfCtrlNotifyCallback callback) {
        // Null listeners and listeners already in the list are skipped, so each listener is
        // registered once.
        if(callback!=null) {
            if (!mPrivateConfCtrlNotifyCallbacks.contains(callback)) {
                mPrivateConfCtrlNotifyCallbacks.add(callback);
            }
        }

    }

    /**
     * 移除CallBack
     *
     * @param callback 见{@link IHwmPrivateConfCtrlNotifyCallback}
     */
    public synchronized void removePrivateConfCtrlNotifyCallback(IHwmPrivateConfCtrlNotifyCallback callback) {
        mPrivateConfCtrlNotifyCallbacks.remove(callback);
    }

    /**
     * 邀请硬终端
     *
     * @param param    邀请硬终端需要的参数
     * @param callback 执行的结果回调
     */
    public void inviteHardTerminal(InviteHardTerminalParam param, SdkCallback<Void> callback) {
        // The callback is registered before the native call and rolled back on a non-zero return.
        // With a null callback the failure is silent.
        CallbackManager.getInstance().putCallback("inviteHardTerminal", callback);
        int ret = IHwmPrivateConfCtrl.getInstance().inviteHardTerminal(param);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback("inviteHardTerminal");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 开启AI录音
     *
     * @param isOpenAIRecord           是否开启AI录音
     * @param privateSetAIConfCallback 开启AI录音的结果回调
     */
    public void aiConfRecord(boolean isOpenAIRecord, SdkCallback<Integer> privateSetAIConfCallback) {
        // Uses the same register, call and roll-back pattern under the key "aiConfRecord". The
        // boolean is forwarded unchanged to native code.
        CallbackManager.getInstance().putCallback("aiConfRecord", privateSetAIConfCallback);
        int ret = IHwmPrivateConfCtrl.getInstance().aiConfRecord(isOpenAIRecord);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback("aiConfRecord");
            if (privateSetAIConfCallback != null) {
                privateSetAIConfCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 设置会议禁止聊天
     *
     * @param isDisableChat               是否禁止聊天
     * @param privatemuteChatAllParamCallback 禁止聊天的结果回调
     */
    public void muteChat(boolean isDisableChat, SdkCallback<Boolean> privatemuteChatAllParamCallback) {
        // Uses the same pattern under the key "muteChat". isDisableChat is passed through
        // unchanged.
        CallbackManager.getInstance().putCallback("muteChat", privatemuteChatAllParamCallback);
        int ret = IHwmPrivateConfCtrl.getInstance().muteChat(isDisableChat);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback("muteChat");
            if (privatemuteChatAllParamCallback != null) {
                privatemuteChatAllParamCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }
}
