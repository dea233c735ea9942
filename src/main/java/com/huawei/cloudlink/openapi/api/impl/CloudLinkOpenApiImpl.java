/*
 * Carries out the open API by turning each parameter object into an SDK request and forwarding it.
 * Login and logout go through HWMBizSdk's login API, conference creation through NativeSDK's
 * conference manager, calls through PrivateNativeSDK's call API, and joining through
 * JoinConfAction. Each SDK callback is adapted to the caller's callback, which may be null and is
 * then skipped. Every failure path goes through notifyFailed, which logs and turns the SDKERR into
 * a numeric code and a description. The user state is read directly from the conference and call
 * APIs.
 */
package com.huawei.cloudlink.openapi.api.impl;

import android.app.Application;

import com.huawei.cloudlink.openapi.api.ICloudLinkOpenApi;
import com.huawei.cloudlink.openapi.api.param.CallParam;
import com.huawei.cloudlink.openapi.api.param.ConfType;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.cloudlink.openapi.api.param.JoinConfParam;
import com.huawei.cloudlink.openapi.model.HWMUserState;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmbiz.login.api.AppIdAuthParam;
import com.huawei.hwmconf.presentation.presenter.ParticipantPresenter;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.StartCallInfo;
import com.huawei.hwmsdk.model.result.StartCallResult;

/**
 * The open API on top of the SDK: conferences through the conference manager, calls through the
 * call API; a created conference opens the meeting screen. Failures reach the caller as the SDKERR
 * value and its description.
 */
public class CloudLinkOpenApiImpl implements ICloudLinkOpenApi {
    private static final String TAG = "CloudLinkOpenApiImpl";

    private final Application application;

    public CloudLinkOpenApiImpl(Application application) {
        this.application = application;
    }

    /**
     * Logs in through the biz layer's login API, which keeps the login state and info for the
     * rest of the module, and hands the caller the engine's login result.
     */
    @Override
    public void loginByAppId(AppIdAuthParam param, final HwmCallback<LoginResult> callback) {
        // The AppIdAuthParam is converted to the SDK's authorize info before the call, so param
        // must not be null; the biz login API receives the SDK callback below.
        HWMBizSdk.getLoginApiV2().login(param.toAppIdAuthorizeInfo(), new SdkCallback<LoginPrivateResultInfo>() {
            @Override
            public void onSuccess(LoginPrivateResultInfo result) {
                HCLog.i(TAG, "loginByAppId success");
                if (callback != null) {
                    // The SDK's private login info is wrapped in the LoginResult type that the
                    // open API exposes.
                    callback.onSuccess(new LoginResult(result));
                }
            }

            @Override
            public void onFailed(SDKERR retCode) {
                notifyFailed(callback, retCode);
            }
        });
    }

    @Override
    public void createConf(CreateConfParam param, final HwmCancelableCallBack<ConfInfo> callBack) {
        // Only CONF_AUDIO maps to audio media; CONF_VIDEO, CONF_VIDEO_AND_DATA and a null type all
        // fall to video, so an unset type creates a video conference. The camera, mic, password
        // and recording flags are copied unchanged.
        com.huawei.hwmsdk.model.param.CreateConfParam sdkParam = new com.huawei.hwmsdk.model.param.CreateConfParam()
            .setSubject(param.getSubject())
            .setConfMediaType(param.getConfType() == ConfType.CONF_AUDIO ? ConfMediaType.CONF_MEDIA_AUDIO
                : ConfMediaType.CONF_MEDIA_VIDEO)
            .setIsCamOn(param.isCameraOn())
            .setIsMicOn(param.isMicOn())
            .setNeedPassword(param.isNeedPassword())
            .setIsRecordOn(param.isRecordOn());
        NativeSDK.getConfMgrApi().createConf(sdkParam, new SdkCallback<CreateConfResult>() {
            @Override
            public void onSuccess(CreateConfResult result) {
                HCLog.i(TAG, "createConf success");
                // The meeting screen opens only after the SDK reports creation. Its video flag
                // follows the same rule as the media type above, so CONF_VIDEO_AND_DATA opens with
                // video.
                ConfRouter.actionStartConf(param.getSubject(), param.getConfType() != ConfType.CONF_AUDIO,
                    param.isCameraOn(), param.isMicOn());
                // Attendees are invited only once the conference exists.
                ParticipantPresenter.inviteAttendees(param.getAttendeeMembers());
                if (callBack != null) {
                    // The ConfInfo handed back is built from the meeting info that the conference
                    // state API holds at this point, not from the CreateConfResult.
                    callBack.onSuccess(ConfInfo.newInstance(NativeSDK.getConfStateApi().getMeetingInfo()));
                }
            }

            @Override
            public void onFailed(SDKERR retCode) {
                notifyFailed(callBack, retCode);
            }
        });
    }

    @Override
    public void joinConf(JoinConfParam param, HwmCancelableCallBack<Void> callBack) {
        // The param and callBack are handed to JoinConfAction, whose onEnterClick starts the join.
        new JoinConfAction(param, callBack).onEnterClick();
    }

    @Override
    public void startCall(CallParam param, final HwmCancelableCallBack<Void> callBack) {
        StartCallInfo startCallInfo = new StartCallInfo()
            .setCalleeNumber(param.getNumber())
            .setCalleeName(param.getNickName())
            .setIsVideo(param.isVideo());
        PrivateNativeSDK.getPrivateCallApi().startCall(startCallInfo, new SdkCallback<StartCallResult>() {
            @Override
            public void onSuccess(StartCallResult result) {
                if (callBack != null) {
                    // A started call carries no data back; the StartCallResult is not passed on.
                    callBack.onSuccess(null);
                }
            }

            @Override
            public void onFailed(SDKERR retCode) {
                notifyFailed(callBack, retCode);
            }
        });
    }

    @Override
    public void logout(final HwmCallback<Void> callback) {
        HWMBizSdk.getLoginApiV2().logout(new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onFailed(SDKERR retCode) {
                notifyFailed(callback, retCode);
            }
        });
    }

    @Override
    public HWMUserState getHWMUserState() {
        // The conference check comes first, so if both the conference and call APIs report
        // activity, the state is HWM_STATE_IN_CONF.
        if (NativeSDK.getConfMgrApi().isInConf()) {
            return HWMUserState.HWM_STATE_IN_CONF;
        }
        if (PrivateNativeSDK.getPrivateCallApi().isInCall()) {
            return HWMUserState.HWM_STATE_IN_CALL;
        }
        return HWMUserState.HWM_STATE_IDLE;
    }

    private static void notifyFailed(HwmCallback<?> callback, SDKERR retCode) {
        // Logs even when callback is null, so a failure of a call made without a callback still
        // leaves a trace.
        HCLog.e(TAG, "failed: " + retCode);
        if (callback != null) {
            // A null retCode is reported as SDKERR_UNKOWN's value with an empty description;
            // otherwise the code's own value and description are passed.
            callback.onFailed(retCode == null ? SDKERR.SDKERR_UNKOWN.getValue() : retCode.getValue(),
                retCode == null ? "" : retCode.getDescription());
        }
    }
}
