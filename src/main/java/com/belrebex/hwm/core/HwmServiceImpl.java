/*
 * Exposes video-meeting features to the app as the singleton router service under key "hwm". Login
 * has two phases. First the organisation's signature is fetched from the backend, then it is used
 * to log into the conference SDK through HwmApi. The static isLogin flag gates both login and
 * logout. createConf refuses to run while the user is in a call or conference. It builds attendees
 * from the given users, and on success sends a meeting notification to every invitee plus the
 * owner, reporting the result through the caller's callback.
 */
package com.belrebex.hwm.core;

import android.app.Application;

import com.huawei.cloudlink.openapi.api.param.ConfType;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmbiz.login.api.AppIdAuthParam;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.JoinConfPermissionType;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.hwm.R;
import com.belrebex.hwm.manager.MMKVManager;
import com.belrebex.hwm.presenter.VideoMeetingPresenter;
import com.belrebex.hwm.protocol.videomeeting.VideoMeetingClient;
import com.belrebex.hwm.protocol.videomeetingstruct.HuaWeiCloudSignatureInfo;
import com.belrebex.hwm.service.NotificationServiceImpl;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.service.HwmService;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

@RouterService(interfaces = HwmService.class, key = "hwm", singleton = true)
public class HwmServiceImpl implements HwmService {

    /**
     * Static and shared by every instance. Only the SDK login success callback sets it true, and
     * either logout outcome sets it false. While it is true, login does nothing.
     */
    public static boolean isLogin;
    /**
     * Organisation of the most recent login call. createConf's notification step reads it.
     */
    public static long orgId;

    @Override
    public void init(Application myApplication) {
        HwmSdkWrapper.init(myApplication);
        // MMKV must be initialized before any MMKV-backed storage in this module is used.
        MMKV.initialize(myApplication);
    }

    private Observable<HuaWeiCloudSignatureInfo> getSignatureInfo(long orgId) {
        // Runs the blocking backend request when subscribed. Result code 0 emits the filled info
        // and completes. Any other code becomes an AceException carrying that code. desc receives
        // text, but only resultCode decides the outcome.
        return Observable.create(emitter -> {
            MutableString desc = new MutableString();
            HuaWeiCloudSignatureInfo info = new HuaWeiCloudSignatureInfo();
            int resultCode = VideoMeetingClient.get().getHuaWeiCloudSignatureInfo(orgId, info, desc);
            if (resultCode == 0) {
                emitter.onNext(info);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(resultCode));
            }
        });
    }

    @Override
    public void login(long orgId, String userId, String userName) {
        // Stored before the isLogin check, so the organisation is updated even when no new login
        // follows.
        HwmServiceImpl.orgId = orgId;
        if (!isLogin) {
            // Errors from the signature fetch are dropped by the empty handler. isLogin stays
            // false, so a later login call tries again.
            getSignatureInfo(orgId).compose(TransformUtils.scheduleIo())
                    .subscribe(info -> login(userId, userName, info), throwable -> {
                    });
        }
    }

    private void login(String userId, String userName, HuaWeiCloudSignatureInfo info) {
        // Checked again because another login may have succeeded while this signature was being
        // fetched.
        if (!isLogin) {
            // Combines the server-issued expiry, nonce and signature with the app's own user ID
            // and name.
            AppIdAuthParam param = new AppIdAuthParam()
                    .setExpireTime(info.getExpireTime())
                    .setNonce(info.getNonce())
                    .setSignature(info.getSignature())
                    .setThirdUserId(userId)
                    .setUserName(userName);
            HwmApi.getInstance().login(param, new HwmCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult v) {
                    isLogin = true;
                    LogUtil.e("HwmServiceImpl", "loginSuccess------");
                }

                @Override
                public void onFailed(int code, String msg) {
                    LogUtil.e("HwmServiceImpl", "loginFailed------code = " + code + ", msg = " + msg);
                }
            });
        }
    }

    @Override
    public void logout() {
        // Both callbacks clear isLogin, so a failed logout does not block a later login.
        if (isLogin) {
            HwmApi.getInstance().logout(new HwmCallback<Void>() {
                @Override
                public void onSuccess(Void v) {
                    LogUtil.e("HwmServiceImpl", "logoutSuccess------");
                    isLogin = false;
                }

                @Override
                public void onFailed(int code, String msg) {
                    LogUtil.e("HwmServiceImpl", "logoutFailed------code = " + code + ", msg = " + msg);
                    isLogin = false;
                }
            });
        }
    }

    @Override
    public boolean meetingIdle() {
        boolean isIdle;
        // Only the in-call and in-conference states count as busy. Every other state, including
        // logged out, counts as idle.
        switch (HwmApi.getInstance().getUserState()) {
            case HWM_STATE_IN_CALL:
            case HWM_STATE_IN_CONF:
                isIdle = false;
                break;
            default:
                isIdle = true;
                break;
        }
        return isIdle;
    }

    @Override
    public void updateAvatar() {
        String avatarUrl = AccountUtils.getInstance().getAvatarUrl();
        String userId = AccountUtils.getInstance().getUserId();
        // Resets this user's stored avatar flag to false, then the presenter downloads the
        // account's current avatar URL.
        MMKVManager.getInstance().setHwmAvatar(userId, false);
        VideoMeetingPresenter presenter = new VideoMeetingPresenter();
        presenter.downloadAvatar(avatarUrl);
    }

    @Override
    public void createConf(String subject, List<IUserVo> users, Callback<String> callback) {
        // A user already in a meeting gets a toast, and the callback, if any, gets the same
        // message as a failure.
        if (!meetingIdle()) {
            ToastUtil.show(Utils.getApp(), R.string.hwm_is_in_meeting);
            if (callback != null) {
                callback.onFailure(Utils.getResContext().getString(R.string.hwm_is_in_meeting));
            }
            return;
        }
        List<AttendeeModel> attendeeModels = new ArrayList<>();
        // users must not be null. An empty list creates a conference with no invited attendees.
        // Each user is matched by uid.
        for (IUserVo user : users) {
            AttendeeModel am = new AttendeeModel();
            am.setThirdUserId(user.getUid());
            am.setName(user.getName());
            attendeeModels.add(am);
        }
        // Creates a video-and-data conference with no password, with camera, mic and recording on,
        // that anyone may join.
        CreateConfParam param = new CreateConfParam()
                .setSubject(subject)
                .setConfType(ConfType.CONF_VIDEO_AND_DATA)
                .setNeedPassword(false)
                .setAttendeeMembers(attendeeModels)
                .setCameraOn(true)
                .setMicOn(true)
                .setRecordOn(true)
                .setJoinConfRestrictionType(JoinConfPermissionType.PERMIT_EVERYONE);
        HwmApi.getInstance().createConf(param, new HwmCancelableCallBack<ConfInfo>() {
            @Override
            public void onSuccess(ConfInfo confInfo) {
                LogUtil.e("HwmServiceImpl", "createConf onSuccess");
                String confId = confInfo.getConfId();
                String ownerId = AccountUtils.getInstance().getUserId();
                String ownerName = AccountUtils.getInstance().getName();
                // Recipients are the invitees plus the creator. For example, users A and B give
                // [A, B, owner]. The owner appears twice if also passed in users.
                ArrayList<String> ids = new ArrayList<>();
                for (IUserVo vo : users) {
                    ids.add(vo.getUid());
                }
                ids.add(ownerId);
                // The start time is the local clock at the moment creation succeeds, and orgId
                // comes from the last login call.
                sendNotificationMsg(orgId, confId, subject, System.currentTimeMillis(), ownerId, ownerName, ids, true, callback);
            }

            @Override
            public void onFailed(int code, String des) {
                LogUtil.e("HwmServiceImpl", "createConf onFailed");
                // The SDK error code is mapped to readable text, and "onFailed " is put in front
                // of it.
                String errorMessage = ErrorMessageFactory.create(code);
                if (callback != null) {
                    callback.onFailure("onFailed " + errorMessage);
                }
            }

            @Override
            public void onCancel() {
                LogUtil.e("HwmServiceImpl", "createConf onCancel");
                if (callback != null) {
                    callback.onFailure("onCancel");
                }
            }
        });
    }

    private void sendNotificationMsg(long orgId, String conId, String subject, long startTime, String ownerId,
                                     String ownerName, ArrayList<String> userIds, boolean isStart, Callback<String> callback) {
        // Both outcomes report through onSuccess. Only the message text ("meeting notification
        // sent" or "meeting notification failed") shows whether the notice went out, so onFailure
        // never signals a notification failure.
        new NotificationServiceImpl()
                .sendNotificationMsg(orgId, conId, subject, startTime, ownerId, ownerName, userIds, isStart)
                .compose(TransformUtils.scheduleIo())
                .subscribe(result -> {
                    if (callback != null) {
                        callback.onSuccess("会议通知发送成功");
                    }
                }, error -> {
                    if (callback != null) {
                        callback.onSuccess("会议通知发送失败");
                    }
                });
    }
}
