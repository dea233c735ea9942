/*
 * Wraps the native private conference manager. Each asynchronous method first registers its
 * callback in CallbackManager under a fixed key equal to its own method name, then calls the
 * matching IHwmPrivateConfMgr method. When that call returns a non-zero code, the method removes
 * the key again and passes the code to the callback as an SDKERR. A zero return leaves the
 * callback registered under its key. The constructor passes two listener lists to bridge objects
 * and registers each bridge's native pointer with IHwmPrivateConfMgr. getConfPairState and
 * setUploadKeyLog are synchronous and convert the returned int directly.
 */
package com.huawei.hwmprivatesdk;

import com.huawei.hwmsdk.callback.IPrivateConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.IPrivateConfMgrResultCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.AutoRegisterMode;
import com.huawei.hwmsdk.enums.ConfPairState;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.IHwmPrivateConfMgr;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfMgrNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfMgrResultCallback;
import com.huawei.hwmsdk.model.param.BookConfParam;
import com.huawei.hwmsdk.model.param.ConfJoinByLinkParam;
import com.huawei.hwmsdk.model.param.JoinConfParam;
import com.huawei.hwmsdk.model.param.NonceJoinConfParam;
import com.huawei.hwmsdk.model.param.StartPairParam;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.GetSliderResultInfo;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

import java.util.concurrent.CopyOnWriteArrayList;

public class IPrivateConfMgr extends SdkApi {

    /**
     * Given to the result bridge in the constructor; no method in this class adds to it or removes
     * from it.
     */
    CopyOnWriteArrayList<IHwmPrivateConfMgrResultCallback> mPrivateConfMgrResultCallbacks = new CopyOnWriteArrayList<>();

    /**
     * Assigned in the constructor before the notify bridge is built, so it is non-null by the time
     * add or remove can run.
     */
    CopyOnWriteArrayList<IHwmPrivateConfMgrNotifyCallback> mPrivateConfMgrNotifyCallbacks;

    public IPrivateConfMgr(long cPointer) {
        super(cPointer);
        // The native singleton receives the bridge's native pointer from getcPointer, not the Java
        // object itself.
        IHwmPrivateConfMgr.getInstance().setPrivateConfMgrResultCallback(new IPrivateConfMgrResultCallback(mPrivateConfMgrResultCallbacks).getcPointer());

        mPrivateConfMgrNotifyCallbacks = new CopyOnWriteArrayList<>();
        IHwmPrivateConfMgr.getInstance().setPrivateConfMgrNotifyCallback(new IPrivateConfMgrNotifyCallback(mPrivateConfMgrNotifyCallbacks).getcPointer());
    }

    /**
     * Synchronized so the contains check and the add cannot interleave with another add. Null, and
     * a listener equal to one already present, are ignored, so adding the same listener twice
     * leaves a single entry.
     */
    public synchronized void addPrivateConfMgrNotifyCallback(IHwmPrivateConfMgrNotifyCallback callback) {
        if (callback != null && !mPrivateConfMgrNotifyCallbacks.contains(callback)) {
            mPrivateConfMgrNotifyCallbacks.add(callback);
        }
    }

    /**
     * Removing a listener that is absent or null leaves the list unchanged.
     */
    public synchronized void removePrivateConfMgrNotifyCallback(IHwmPrivateConfMgrNotifyCallback callback) {
        mPrivateConfMgrNotifyCallbacks.remove(callback);
    }

    public void bookCtdConf(BookConfParam conf, SdkCallback<CreateConfResult> callback) {
        // The callback is stored before the native call so that its key already exists when the
        // request is accepted.
        CallbackManager.getInstance().putCallback("bookCtdConf", callback);
        int retCode = IHwmPrivateConfMgr.getInstance().bookCtdConf(conf);
        // Non-zero means the native layer rejected the request at once. The registration is undone
        // so no stale entry stays under the key; a return of 0 skips this block and the callback
        // stays stored.
        if (0 != retCode) {
            CallbackManager.getInstance().removeCallback("bookCtdConf");
            // A null callback is accepted: on failure the key is still removed, but nothing is
            // reported.
            if (null != callback) {
                callback.onFailed(SDKERR.enumOf(retCode));
            }
        }
    }

    public void startQrCodePair(StartPairParam conf, SdkCallback<Void> callback) {
        CallbackManager.getInstance().putCallback("startQrCodePair", callback);
        int retCode = IHwmPrivateConfMgr.getInstance().startQrCodePair(conf);
        if (0 != retCode) {
            CallbackManager.getInstance().removeCallback("startQrCodePair");
            if (null != callback) {
                callback.onFailed(SDKERR.enumOf(retCode));
            }
        }
    }

    /**
     * Same flow as startQrCodePair, but it uses its own key and native entry point, so the two
     * requests are stored separately.
     */
    public void startQrCodePairForce(StartPairParam conf, SdkCallback<Void> callback) {
        CallbackManager.getInstance().putCallback("startQrCodePairForce", callback);
        int retCode = IHwmPrivateConfMgr.getInstance().startQrCodePairForce(conf);
        if (0 != retCode) {
            CallbackManager.getInstance().removeCallback("startQrCodePairForce");
            if (null != callback) {
                callback.onFailed(SDKERR.enumOf(retCode));
            }
        }
    }

    /**
     * Uses the error-data callback type. On a synchronous rejection the second argument of
     * onFailed is null, because no JoinConfFailedInfo has been produced yet.
     */
    public void joinConfByVerifyCode(String verifyCode, AutoRegisterMode autoRegister,
                                     SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> callback) {
        CallbackManager.getInstance().putCallback("joinConfByVerifyCode", callback);
        int retCode = IHwmPrivateConfMgr.getInstance().joinConfByVerifyCode(verifyCode, autoRegister);
        if (0 != retCode) {
            CallbackManager.getInstance().removeCallback("joinConfByVerifyCode");
            if (null != callback) {
                callback.onFailed(SDKERR.enumOf(retCode), null);
            }
        }
    }

    /**
     * Takes no input and follows the same register, call and undo-on-failure steps.
     */
    public void endQrCodePair(SdkCallback<Void> callback) {
        CallbackManager.getInstance().putCallback("endQrCodePair", callback);
        int retCode = IHwmPrivateConfMgr.getInstance().endQrCodePair();
        if (0 != retCode) {
            CallbackManager.getInstance().removeCallback("endQrCodePair");
            if (null != callback) {
                callback.onFailed(SDKERR.enumOf(retCode));
            }
        }
    }

    public void joinPairConf(String conf, SdkCallback<Void> callback) {
        CallbackManager.getInstance().putCallback("joinPairConf", callback);
        int retCode = IHwmPrivateConfMgr.getInstance().joinPairConf(conf);
        if (0 != retCode) {
            CallbackManager.getInstance().removeCallback("joinPairConf");
            if (null != callback) {
                callback.onFailed(SDKERR.enumOf(retCode));
            }
        }
    }

    /**
     * flag and accountType are passed to the native call unchanged.
     */
    public void requestVerifycode(int flag, int accountType, SdkCallback<Void> callback) {
        CallbackManager.getInstance().putCallback("requestVerifycode", callback);
        int retCode = IHwmPrivateConfMgr.getInstance().requestVerifycode(flag, accountType);
        if (0 != retCode) {
            CallbackManager.getInstance().removeCallback("requestVerifycode");
            if (null != callback) {
                callback.onFailed(SDKERR.enumOf(retCode));
            }
        }
    }

    /**
     * Result type is GetSliderResultInfo, but a synchronous failure reports only the mapped error
     * code.
     */
    public void refreshSlider(SdkCallback<GetSliderResultInfo> callback) {
        CallbackManager.getInstance().putCallback("refreshSlider", callback);
        int retCode = IHwmPrivateConfMgr.getInstance().refreshSlider();
        if (0 != retCode) {
            CallbackManager.getInstance().removeCallback("refreshSlider");
            if (null != callback) {
                callback.onFailed(SDKERR.enumOf(retCode));
            }
        }
    }

    /**
     * Like joinConfByVerifyCode, a rejection reports null failure info.
     */
    public void joinConfDirect(JoinConfParam joinConfParam,
                               SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> callback) {
        CallbackManager.getInstance().putCallback("joinConfDirect", callback);
        int retCode = IHwmPrivateConfMgr.getInstance().joinConfDirect(joinConfParam);
        if (0 != retCode) {
            CallbackManager.getInstance().removeCallback("joinConfDirect");
            if (null != callback) {
                callback.onFailed(SDKERR.enumOf(retCode), null);
            }
        }
    }

    /**
     * Same join flow with a link parameter object, under its own key.
     */
    public void joinConfByLink(ConfJoinByLinkParam param,
                               SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> callback) {
        CallbackManager.getInstance().putCallback("joinConfByLink", callback);
        int retCode = IHwmPrivateConfMgr.getInstance().joinConfByLink(param);
        if (0 != retCode) {
            CallbackManager.getInstance().removeCallback("joinConfByLink");
            if (null != callback) {
                callback.onFailed(SDKERR.enumOf(retCode), null);
            }
        }
    }

    /**
     * Shares the GetSliderResultInfo callback type with refreshSlider, but registers under a
     * separate key.
     */
    public void checkNeedSliderAuth(String conf, String verifycode, SdkCallback<GetSliderResultInfo> callback) {
        CallbackManager.getInstance().putCallback("checkNeedSliderAuth", callback);
        int retCode = IHwmPrivateConfMgr.getInstance().checkNeedSliderAuth(conf, verifycode);
        if (0 != retCode) {
            CallbackManager.getInstance().removeCallback("checkNeedSliderAuth");
            if (null != callback) {
                callback.onFailed(SDKERR.enumOf(retCode));
            }
        }
    }


    /**
     * No callback is involved: the native int is mapped directly through ConfPairState.enumOf.
     */
    public ConfPairState getConfPairState() {
        int ret = IHwmPrivateConfMgr.getInstance().getConfPairState();
        return ConfPairState.enumOf(ret);
    }

    //设置key日志上传开关
    public SDKERR setUploadKeyLog(boolean enable) {
        // Synchronous: the native status comes back as an SDKERR.
        return SDKERR.enumOf(IHwmPrivateConfMgr.getInstance().setUploadKeyLog(enable));
    }


    /**
     * The fourth join variant. It uses the same null failure info on rejection and its own key, so
     * it can be pending alongside the other join calls.
     */
    public void joinConfByNonce(NonceJoinConfParam param, SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> callback) {
        CallbackManager.getInstance().putCallback("joinConfByNonce", callback);
        int retCode = IHwmPrivateConfMgr.getInstance().joinConfByNonce(param);
        if (0 != retCode) {
            CallbackManager.getInstance().removeCallback("joinConfByNonce");
            if (null != callback) {
                callback.onFailed(SDKERR.enumOf(retCode), null);
            }
        }
    }

}
