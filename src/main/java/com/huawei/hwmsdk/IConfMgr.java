/*
 * Wraps the native conference-manager interface for Java callers: each asynchronous operation
 * stores the caller's callback in CallbackManager under the operation's own name, calls the
 * IHwmConfMgr singleton, and on a nonzero return code removes that entry and reports the failure
 * straight to the callback as an SDKERR. Queries that the native layer answers at once, such as
 * the conference list, come back as JSON text and are unpacked with org.json and GsonUtil.
 * Construction hands two listener lists to native callback wrappers, and the notify list can then
 * be grown or shrunk through the add and remove methods.
 */
package com.huawei.hwmsdk;

import com.google.gson.reflect.TypeToken;
import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.callback.IConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.IConfMgrResultCallback;
import com.huawei.hwmsdk.common.AudioRouteHelper;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.RenderHelper;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.common.SdkCallbackWithTwoSuccessData;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.IHwmConfMgr;
import com.huawei.hwmsdk.jni.callback.IHwmConfMgrNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmConfMgrResultCallback;
import com.huawei.hwmsdk.model.param.AcceptConfParam;
import com.huawei.hwmsdk.model.param.AnonymousJoinConfParam;
import com.huawei.hwmsdk.model.param.BookConfParam;
import com.huawei.hwmsdk.model.param.CancelConfParam;
import com.huawei.hwmsdk.model.param.CreateConfParam;
import com.huawei.hwmsdk.model.param.JoinConfByIdParam;
import com.huawei.hwmsdk.model.param.ModifyConfParam;
import com.huawei.hwmsdk.model.param.ModifyVmrParam;
import com.huawei.hwmsdk.model.result.AcceptConfResultInfo;
import com.huawei.hwmsdk.model.result.ConfDetail;
import com.huawei.hwmsdk.model.result.ConfListItem;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;
import com.huawei.hwmsdk.model.result.SupportCapability;
import com.huawei.hwmsdk.model.result.VmrInfo;
import com.huawei.hwmsdk.model.result.VmrInfoList;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IConfMgr extends SdkApi {
    /**
     * Result listeners handed to the native result wrapper in the constructor. Field initializers
     * run after super(cPointer) and before the constructor body, so this list already exists when
     * the constructor wraps it; nothing in this class adds to it afterwards.
     */
    CopyOnWriteArrayList<IHwmConfMgrResultCallback> mConfMgrResultCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Notify listeners shared with the native notify wrapper; copy-on-write means any iteration
     * works on a snapshot, so add or remove can run while the list is being walked.
     */
    CopyOnWriteArrayList<IHwmConfMgrNotifyCallback> mConfMgrNotifyCallbacks;

    public IConfMgr(long cPointer) {
        super(cPointer);
        IHwmConfMgr.getInstance().setConfMgrResultCallback(new IConfMgrResultCallback(mConfMgrResultCallbacks).getcPointer());
        // Must be assigned before the next statement wraps it; swapping the two would pass a null
        // list to IConfMgrNotifyCallback.
        mConfMgrNotifyCallbacks = new CopyOnWriteArrayList<>();
        IHwmConfMgr.getInstance().setConfMgrNotifyCallback(new IConfMgrNotifyCallback(mConfMgrNotifyCallbacks).getcPointer());
        // The objects returned by these six getters are discarded; the calls run once per
        // construction, after both native callbacks have been set.
        NativeSDK.getConfCtrlApi();
        PrivateNativeSDK.getPrivateConfMgrApi();
        NativeSDK.getConfStateApi();
        PrivateNativeSDK.getPrivateConfStateApi();
        NativeSDK.getDeviceMgrApi();
        PrivateNativeSDK.getPrivateDeviceMgrApi();
    }


    /**
     * Null and already-present listeners are ignored, so the list never holds the same listener
     * twice; synchronized keeps the contains check and the add together, otherwise two threads
     * could both pass the check and insert the same listener.
     */
    public synchronized void addConfMgrNotifyCallback(IHwmConfMgrNotifyCallback callback) {
        if (callback != null && !this.mConfMgrNotifyCallbacks.contains(callback)) {
            this.mConfMgrNotifyCallbacks.add(callback);
        }
    }

    /**
     * Removing a listener that is absent or null leaves the list unchanged.
     */
    public synchronized void removeConfMgrNotifyCallback(IHwmConfMgrNotifyCallback callback) {
        this.mConfMgrNotifyCallbacks.remove(callback);
    }

    /**
     * 判断是否在会议中
     * @return true:在会中
     */
    public boolean isInConf() {
        // Answered by the native layer on every call; nothing is cached here.
        return IHwmConfMgr.getInstance().isInConf();
    }

    /**
     * 用户登录后，查询VMR信息
     * @param vmrResultCallback 查询结果回调
     */
    public void queryVmrInfo(SdkCallbackWithTwoSuccessData<VmrInfo, VmrInfoList> vmrResultCallback) {
        // The callback is stored before the native call so it is already registered when the call
        // returns; a zero return leaves it under the key queryVmrInfo, and every asynchronous
        // method below follows the same put, call, remove-on-error sequence with its own key.
        CallbackManager.getInstance().putCallback("queryVmrInfo", vmrResultCallback);
        int sdkerr = IHwmConfMgr.getInstance().queryVmrInfo();
        // A nonzero code means the request was refused synchronously: the stored entry is dropped
        // first, then onFailed receives the mapped SDKERR. A null callback is still stored and
        // removed but never invoked.
        if (sdkerr != 0) {
            CallbackManager.getInstance().removeCallback("queryVmrInfo");
            if (vmrResultCallback != null) {
                vmrResultCallback.onFailed(SDKERR.enumOf(sdkerr));
            }
        }
    }

    /**
     * 查询会议详情
     * 该接口适用于非创会者查询会议信息
     * @param strconfId 会议id
     * @param confDetailResultCallback 查询会议详情结果回调
     */
    public void queryConfInfo(String strconfId, SdkCallback<ConfDetail> confDetailResultCallback) {
        CallbackManager.getInstance().putCallback("queryConfInfo", confDetailResultCallback);
        int sdkerr = IHwmConfMgr.getInstance().queryConfInfo(strconfId);
        if (sdkerr != 0) {
            CallbackManager.getInstance().removeCallback("queryConfInfo");
            if (confDetailResultCallback != null) {
                confDetailResultCallback.onFailed(SDKERR.enumOf(sdkerr));
            }
        }
    }


    /**
     * 用户登录后，创建会议
     * @param createConfParam 创建会议参数
     * @param createConfResultCallback 创建会议结果回调
     */
    public void createConf(CreateConfParam createConfParam, SdkCallback<CreateConfResult> createConfResultCallback) {
        CallbackManager.getInstance().putCallback("createConf", createConfResultCallback);
        int sdkerr = IHwmConfMgr.getInstance().createConf(createConfParam);
        if (sdkerr != 0) {
            CallbackManager.getInstance().removeCallback("createConf");
            if (createConfResultCallback != null) {
                createConfResultCallback.onFailed(SDKERR.enumOf(sdkerr));
            }
        }
    }



    /**
     * 用户登录后，预约会议
     * @param bookConfParam 预约会议参数
     * @param bookConfResultCallback 预约会议结果回调
     */
    public void bookConf(BookConfParam bookConfParam, SdkCallback<CreateConfResult> bookConfResultCallback) {
        CallbackManager.getInstance().putCallback("bookConf", bookConfResultCallback);
        int sdkerr = IHwmConfMgr.getInstance().bookConf(bookConfParam);
        if (sdkerr != 0) {
            CallbackManager.getInstance().removeCallback("bookConf");
            if (bookConfResultCallback != null) {
                bookConfResultCallback.onFailed(SDKERR.enumOf(sdkerr));
            }
        }
    }


    /**
     * 用户登录后，查询会议列表
     */
    public List<ConfListItem> getConfListInfo() {
        // Synchronous: the native layer returns the list as JSON text, which is parsed here
        // instead of being delivered through a callback.
        String confListInfo = IHwmConfMgr.getInstance().getConfListInfo();

        try {
            // The expected shape is an object whose result key holds an array of list items; for
            // {} optJSONArray yields null and the immutable Collections.emptyList() is returned.
            JSONObject jsonObject = new JSONObject(confListInfo);
            JSONArray jsonResult = jsonObject.optJSONArray("result");
            if (jsonResult != null) {
                return GsonUtil.fromJson(jsonResult.toString(), new TypeToken<List<ConfListItem>>() {
                }.getType());
            } else {
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
    }

    /**
     * 用户登录后，修改会议，只有创会者可以修改，如果修改个人会议增加ConfId参数
     * @param modifyConfParam 修改会议参数
     * @param modifyConfResultCallback 修改会议结果通知
     */
    public void modifyConf(ModifyConfParam modifyConfParam, SdkCallback<Void> modifyConfResultCallback) {
        CallbackManager.getInstance().putCallback("modifyConf", modifyConfResultCallback);
        int sdkerr = IHwmConfMgr.getInstance().modifyConf(modifyConfParam);
        if (sdkerr != 0) {
            CallbackManager.getInstance().removeCallback("modifyConf");
            if (modifyConfResultCallback != null) {
                modifyConfResultCallback.onFailed(SDKERR.enumOf(sdkerr));
            }
        }
    }

    /**
     * 用户登录后，修改VMR会议，只有创会者可以修改
     * @param modifyVmrParam 修改VMR会议参数
     * @param modifyVmrCallback 修改VMR会议结果回调
     */
    public void modifyVmrInfo(ModifyVmrParam modifyVmrParam, SdkCallback<Void> modifyVmrCallback) {
        CallbackManager.getInstance().putCallback("modifyVmrInfo", modifyVmrCallback);
        int sdkerr = IHwmConfMgr.getInstance().modifyVmrInfo(modifyVmrParam);
        if (sdkerr != 0) {
            CallbackManager.getInstance().removeCallback("modifyVmrInfo");
            if (modifyVmrCallback != null) {
                modifyVmrCallback.onFailed(SDKERR.enumOf(sdkerr));
            }
        }
    }


    /**
     * 用户登录后，取消会议，只有创会者可以取消
     * @param cancelConfParam 取消会议参数
     * @param cancelConfResultCallback 取消会议结果通知
     */
    public void cancelConf(CancelConfParam cancelConfParam, SdkCallback<Void> cancelConfResultCallback) {
        CallbackManager.getInstance().putCallback("cancelConf", cancelConfResultCallback);
        int sdkerr = IHwmConfMgr.getInstance().cancelConf(cancelConfParam);
        if (sdkerr != 0) {
            CallbackManager.getInstance().removeCallback("cancelConf");
            if (cancelConfResultCallback != null) {
                cancelConfResultCallback.onFailed(SDKERR.enumOf(sdkerr));
            }
        }
    }


    /**
     * 用户登录后，根据HCPA预置会议账号参会
     * @param joinConfParam 根据身份id参会
     * @param joinConfResultCallback 加入会议结果通知，根据监控管理接口，onSuccess参会成功，onFailed参会失败
     */
    public void joinConfById(JoinConfByIdParam joinConfParam,
                             SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> joinConfResultCallback) {
        // Join requests use the two-argument onFailed; a synchronous refusal has no
        // JoinConfFailedInfo to attach, so null is passed as the error data and callers must
        // handle it.
        CallbackManager.getInstance().putCallback("joinConfById", joinConfResultCallback);
        int sdkerr = IHwmConfMgr.getInstance().joinConfById(joinConfParam);
        if (sdkerr != 0) {
            CallbackManager.getInstance().removeCallback("joinConfById");
            if (joinConfResultCallback != null) {
                joinConfResultCallback.onFailed(SDKERR.enumOf(sdkerr), null);
            }
        }
    }


    /**
     * 匿名通过会议ID参会
     * @param joinConfParam 会议id参会
     * @param joinConfResultCallback 加入会议结果通知，根据监控管理接口，onSuccess参会成功，onFailed参会失败
     */
    public void joinConfAnonymouslyById(AnonymousJoinConfParam joinConfParam,
                              SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> joinConfResultCallback) {
        CallbackManager.getInstance().putCallback("joinConfAnonymouslyById", joinConfResultCallback);
        int sdkerr = IHwmConfMgr.getInstance().joinConfAnonymouslyById(joinConfParam);
        if (sdkerr != 0) {
            CallbackManager.getInstance().removeCallback("joinConfAnonymouslyById");
            if (joinConfResultCallback != null) {
                // Same null error data as joinConfById when the anonymous join is refused
                // synchronously.
                joinConfResultCallback.onFailed(SDKERR.enumOf(sdkerr), null);
            }
        }
    }


    /**
     * 用户登录后，接受会议
     * @param acceptConfParam 接受会议
     * @param acceptConfResultCallback 接受会议结果通知
     */
    public void acceptConf(AcceptConfParam acceptConfParam, SdkCallback<AcceptConfResultInfo> acceptConfResultCallback) {
        CallbackManager.getInstance().putCallback("acceptConf", acceptConfResultCallback);
        int sdkerr = IHwmConfMgr.getInstance().acceptConf(acceptConfParam);
        if (sdkerr != 0) {
            CallbackManager.getInstance().removeCallback("acceptConf");
            if (acceptConfResultCallback != null) {
                acceptConfResultCallback.onFailed(SDKERR.enumOf(sdkerr));
            }
        }
    }


    /**
     * 用户登录后，拒绝会议
     * @param rejectConfResultCallback 拒绝会议结果通知
     */
    public void rejectConf(int cookie ,SdkCallback<Void> rejectConfResultCallback) {
        CallbackManager.getInstance().putCallback("rejectConf", rejectConfResultCallback);
        // Unlike the other requests, the renderer is uninitialised and the audio route switched by
        // setOutCall before the native reject is attempted; both steps have already run even when
        // rejectConf then returns an error.
        RenderHelper.unInit();
        AudioRouteHelper.setOutCall();
        int sdkerr = IHwmConfMgr.getInstance().rejectConf(cookie);
        if (sdkerr != 0) {
            CallbackManager.getInstance().removeCallback("rejectConf");
            if (rejectConfResultCallback != null) {
                rejectConfResultCallback.onFailed(SDKERR.enumOf(sdkerr));
            }
        }
    }

    /**
     * 用于在应用进程内设置本端支持的会议能力，主要用于会议中标签显示，及其他其他业务异常处理
     * @return 错误码
     */
    public SDKERR setClientCapability(SupportCapability supportCapability) {
        // Synchronous: the native return code is mapped straight to SDKERR with no callback
        // registered.
        return SDKERR.enumOf(IHwmConfMgr.getInstance().setClientCapability(supportCapability));
    }

}
