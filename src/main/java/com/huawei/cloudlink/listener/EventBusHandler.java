/*
 * Subscribes on the main thread to foreground and background changes, account-state events,
 * enterprise membership pushes and private-database readiness. Account events go to the app
 * through the SDK config, and the combined account handler is preferred over the single-purpose
 * ones. On background entry the camera may be closed, with its previous state kept in ConfUIConfig
 * and in cameraClosedInBackground. On foreground entry a pending incoming conference or call is
 * routed again, or the camera is reopened from that backup. Enterprise pushes may leave a
 * conference, rebuild the contact table and show a blocking dialog that logs out or restarts the
 * app.
 */
package com.huawei.cloudlink.listener;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Process;
import android.view.Gravity;
import android.widget.Button;

import com.huawei.cloudlink.db.eventbus.IsPrivateDbInitState;
import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.permission.R;
import com.huawei.cloudlink.tup.model.Sno;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.contact.db.impl.CorporateContactInfoDBImpl;
import com.huawei.hwmbiz.eventbus.AccountLockedState;
import com.huawei.hwmbiz.eventbus.AccountOrPasswordErrorState;
import com.huawei.hwmbiz.eventbus.EnterprisePushMessageState;
import com.huawei.hwmbiz.eventbus.KickOutState;
import com.huawei.hwmbiz.eventbus.TokenInvalidState;
import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.model.HWMIncomingAnswerType;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.eventbus.ApplicationState;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.CallType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.UserCorpInfoNotifyType;
import com.huawei.hwmsdk.enums.VideoResolutionMode;
import com.huawei.hwmsdk.model.result.CallInComingInfo;
import com.huawei.hwmsdk.model.result.ConfIncommingInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.mapp.hcmobileframework.eventbus.SnoRequestEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventBusHandler {

    static final String TAG = "d";

    /**
     * Set only when handleEnterBackground reaches the camera step, even if the camera was already
     * off. handleEnterForeground clears it before deciding whether to reopen, so a reopen happens
     * at most once per background period.
     */
    private boolean cameraClosedInBackground = false; //进入后台时被关闭

    public EventBusHandler() {
        HCLog.v(TAG, "invoke EventbusHandle constructor");
    }

    /**
     * Safe to call repeatedly, since a second call only logs. As soon as this runs, sticky
     * subscribers below receive the last matching event posted before registration.
     */
    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        } else {
            HCLog.i(TAG, "EventbusHandle has init ");
        }
    }

    //进入前台和后台的eventbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("IfLackElseCheck")
    public void subscribeApplicationState(ApplicationState applicationState) {
        // The foreground flag in ConfUIConfig is updated first, and any state other than
        // BACKGROUND is treated as foreground.
        ConfUIConfig.getInstance()
                .setForeground(applicationState.getState() == ApplicationState.State.FOREGROUND);
        if (applicationState.getState() == ApplicationState.State.BACKGROUND) {
            handleEnterBackground();
        } else {
            handleEnterForeground();
        }
    }

    //账号被锁eventbus
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberAccountLockedState(AccountLockedState lockedState) {
        // Sticky, so a lock posted before registration still reaches the app. Without an SDK
        // config the event is dropped. Otherwise the combined account handler wins over the
        // dedicated lock handler, and with neither only a log line is written.
        if (HWMSdk.getSdkConfig() == null) {
            return;
        }
        if (HWMSdk.getSdkConfig().getAccountEventHandle() != null) {
            HWMSdk.getSdkConfig().getAccountEventHandle().onAccountLocked(lockedState);
        } else if (HWMSdk.getSdkConfig().getAccountLockedHandle() != null) {
            HWMSdk.getSdkConfig().getAccountLockedHandle().onAccountLocked(lockedState);
        } else {
            HCLog.i(TAG, "no accountLockedState handler");
        }
    }

    //账号密码错误eventbus
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberAccountOrPasswordErrorState(
            AccountOrPasswordErrorState accountOrPasswordErrorState) {
        // Same priority as the lock case: combined account handler first, then the dedicated error
        // handler, else just a log.
        if (HWMSdk.getSdkConfig() == null) {
            return;
        }
        if (HWMSdk.getSdkConfig().getAccountEventHandle() != null) {
            HWMSdk.getSdkConfig().getAccountEventHandle()
                    .onAccountOrPasswordError(accountOrPasswordErrorState);
        } else if (HWMSdk.getSdkConfig().getAccountOrPasswordErrorHandle() != null) {
            HWMSdk.getSdkConfig().getAccountOrPasswordErrorHandle()
                    .onAccountOrPasswordError(accountOrPasswordErrorState);
        } else {
            HCLog.i(TAG, "no accountOrPasswordErrorState handler");
        }
    }

    //token失效eventbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberTokenInvalidState(TokenInvalidState tokenInvalidState) {
        // Unlike the other account events this one is not sticky, so a token-invalid event posted
        // while this object is unregistered is never seen here.
        if (HWMSdk.getSdkConfig() == null) {
            return;
        }
        if (HWMSdk.getSdkConfig().getAccountEventHandle() != null) {
            HWMSdk.getSdkConfig().getAccountEventHandle().onTokenInvalid(tokenInvalidState);
        } else if (HWMSdk.getSdkConfig().getTokenInvalidHandle() != null) {
            HWMSdk.getSdkConfig().getTokenInvalidHandle().onTokenInvalid(tokenInvalidState);
        } else {
            HCLog.i(TAG, "no TokenInvalidState handler");
        }
    }

    //踢出eventbus
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberKickOutState(KickOutState kickOutState) {
        // Kick-outs follow the same handler order as the other account events.
        if (HWMSdk.getSdkConfig() == null) {
            return;
        }
        if (HWMSdk.getSdkConfig().getAccountEventHandle() != null) {
            HWMSdk.getSdkConfig().getAccountEventHandle().onKickedOut(kickOutState);
        } else if (HWMSdk.getSdkConfig().getKickOutHandle() != null) {
            HWMSdk.getSdkConfig().getKickOutHandle().onKickedOut(kickOutState);
        } else {
            HCLog.i(TAG, "no KickOutState handler");
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberEnterprisePushMessageState(
            EnterprisePushMessageState enterprisePushMessageState) {
        if (enterprisePushMessageState == null
                || enterprisePushMessageState.getMessage() == null) {
            HCLog.i(TAG, "EnterprisePushMessageState or LOGINLOGIC_E_PUSH_USER_MESSAGE is null");
            return;
        }
        // Each branch below only builds the text to show. Any other message type leaves it empty,
        // and an empty text ends the handler before any dialog is scheduled.
        String messageStr = "";
        //用户被删除
        if (enterprisePushMessageState.getMessage() == UserCorpInfoNotifyType.USER_DELETE) {
            // A deleted user is taken out of any running conference, and UI resources are cleared
            // whether leaving succeeds or fails.
            if (NativeSDK.getConfMgrApi().isInConf()) {
                NativeSDK.getConfCtrlApi().leaveConf(new SdkCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        ConfUIConfig.getInstance().clearConfUIResource();
                    }

                    @Override
                    public void onFailed(SDKERR error) {
                        ConfUIConfig.getInstance().clearConfUIResource();
                    }
                });
            }
            messageStr = Utils.getResContext().getString(R.string.hwmconf_enterprise_user_delete);
        }
        //加入组织
        else if (enterprisePushMessageState.getMessage()
                == UserCorpInfoNotifyType.USER_JOIN_THE_CORP) {
            // A join while isRegisterCorp is true yields no text, so no dialog is shown for that
            // case.
            if (enterprisePushMessageState.isRegisterCorp()) {
                messageStr = "";
            } else {
                messageStr = Utils.getResContext()
                        .getString(R.string.hwmconf_enterprise_user_join_the_corp);
            }
        }
        //离开组织
        else if (enterprisePushMessageState.getMessage()
                == UserCorpInfoNotifyType.USER_LEAVE_THE_CORP) {
            messageStr = Utils.getResContext()
                    .getString(R.string.hwmconf_enterprise_user_leave_the_corp);
            // This runs right away, whether or not the dialog is later shown.
            refreshCorporateContacts();
        }
        if (messageStr.length() == 0) {
            HCLog.i(TAG, "messageStr length is 0");
            return;
        }
        // The text is stored on the event itself, which the dialog later reads and which also
        // holds the shown flag.
        enterprisePushMessageState.setMessageStr(messageStr);
        final EnterprisePushMessageState state = enterprisePushMessageState;
        Consumer onNext = new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                boolean isConfExist = NativeSDK.getConfMgrApi().isInConf();
                if (state.isDialogShow() ||
                        HCActivityManager.getInstance().getCurActivity().isFinishing() ||
                        isConfExist || PrivateNativeSDK.getPrivateCallApi().isInCall()) {
                    HCLog.i(TAG, "isDialogShow or isFinishing or isConfExist or isCallExist true");
                    return;
                }
                showEnterpriseMessageDialog(state);
                state.setDialogShow(true);
            }
        };
        // intervalRange(0, 10, 0, 500 ms) emits ten ticks at 0, 500, ... 4500 ms. That gives the
        // dialog up to ten chances over about 4.5 seconds to find no conference, no call and a
        // live activity. The isDialogShow check makes it appear once, and if every tick is blocked
        // it is never shown. Ticks are produced on the io scheduler but handled on the main
        // thread, where the dialog is built. An exception in a tick ends the remaining ticks and
        // is only logged.
        Observable.intervalRange(0, 10, 0, 500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, EventBusHandler::logPushMessageError);
    }

    private static void logPushMessageError(Throwable e) throws Exception {
        HCLog.e(TAG, e.toString());
    }

    //私有数据库初始化完成的eventbus
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberPrivateDbInitState(IsPrivateDbInitState privateDbInitState) {
        // Sticky, so resolution setup still runs when the database finished initialising before
        // registration; a state reporting not-initialised is ignored.
        if (privateDbInitState.isPrivateDbInit()) {
            initHighResolutionFirst();
        }
    }

    //离开组织时取消收藏并刷新本地数据库
    private void refreshCorporateContacts() {
        // Loads every stored corporate contact first; the rewrite happens in
        // replaceCorporateContacts once the query emits.
        CorporateContactInfoDBImpl.getInstance(Utils.getApp())
                .queryAllCorporateContactInfo()
                .subscribe(EventBusHandler::replaceCorporateContacts, EventBusHandler::logCollectCancelError);
    }

    /**
     * Clears contactId and the collected mark on each model in place, then deletes all rows.
     * Through saveContactsAfterDelete it then writes the same models back. A null list does
     * nothing.
     */
    private static void replaceCorporateContacts(List corporateContactInfoModels) throws Exception {
        if (corporateContactInfoModels != null) {
            List<CorporateContactInfoModel> contactInfos = new ArrayList<>();
            for (CorporateContactInfoModel info : (List<CorporateContactInfoModel>) corporateContactInfoModels) {
                info.setContactId("");
                info.setCollected(false);
                contactInfos.add(info);
            }
            CorporateContactInfoDBImpl.getInstance(Utils.getApp())
                    .deleteAllCorporateContactInfo()
                    .flatMap(result -> saveContactsAfterDelete(corporateContactInfoModels,
                            result))
                    .subscribe(EventBusHandler::onCollectCancelled, EventBusHandler::logContactSyncError);
        }
    }

    private static ObservableSource<Boolean> saveContactsAfterDelete(List corporateContactInfoModels,
            Integer result) throws Exception {
        HCLog.i(TAG, "deleteAllCorporateContactInfo result " + result);
        // Only a delete result of exactly 1 leads to re-saving. Any other value emits false
        // without writing, e.g. a result of 0 skips the save.
        if (result == 1) {
            return CorporateContactInfoDBImpl.getInstance(Utils.getApp())
                    .saveCorporateContactInfo(corporateContactInfoModels);
        }
        return Observable.just(false);

    }

    private static void onCollectCancelled(Boolean result) throws Exception {

        HCLog.i(TAG, "doCancelCollectAllContact result " + result);
        // The contact list reload is requested for both true and false results.
        EventBus.getDefault().post(new SnoRequestEvent("reloadContactList", Sno.buildSno(), null));
    }

    private static void logCollectCancelError(Throwable e) throws Exception {
        HCLog.e(TAG, e.toString());
    }

    private static void logContactSyncError(Throwable e) throws Exception {
        HCLog.e(TAG, e.toString());
    }

    //初始化高清
    @SuppressLint("CheckResult")
    private void initHighResolutionFirst() {
        HCLog.i(TAG, "initHighResolutionFirst enter");
        // null selects automatic resolution, true selects the 720 mode and false the 360 mode.
        Boolean highResolutionFirst = HWMSdk.getSdkConfig().isHighResolutionFirst();
        if (highResolutionFirst == null) {
            HCLog.i(TAG, "highResolutionFirst is null. setVideoResolutionMode: "
                    + "VIDEO_RESOLUTION_MODE_AUTO");
            PrivateNativeSDK.getPrivateDeviceMgrApi()
                    .setVideoResolutionMode(VideoResolutionMode.VIDEO_RESOLUTION_MODE_AUTO);
        } else {
            HCLog.i(TAG, "init setHighResolutionFirst : " + highResolutionFirst);
            PrivateNativeSDK.getPrivateDeviceMgrApi().setVideoResolutionMode(
                    highResolutionFirst ? VideoResolutionMode.VIDEO_RESOLUTION_MODE_720
                            : VideoResolutionMode.VIDEO_RESOLUTION_MODE_360);
        }
    }

    private void handleEnterBackground() {
        HCLog.i(TAG, " handleEnterBackground ");
        //是否非视频会议
        MeetingInfo meetingInfoDb = NativeSDK.getConfStateApi().getMeetingInfo();
        // Trace: with no meeting info isAudioMode is false, so the camera logic still runs. It is
        // true only for a non-video meeting while no private video call is active, and then
        // nothing is touched.
        boolean isAudioMode =
                meetingInfoDb != null && meetingInfoDb.getMediaType()
                        != ConfMediaType.CONF_MEDIA_VIDEO;
        //且不是视频呼叫
        isAudioMode = isAudioMode && !PrivateNativeSDK.getPrivateCallApi().isVideoCall();
        if (isAudioMode) {
            return;
        }
        //低带宽会议
        if (ConfUIConfig.getInstance().isLowVideoBw()) {
            // In low video bandwidth the camera is left alone and cameraClosedInBackground stays
            // unchanged.
            HCLog.w(TAG, " handleEnterBackground low video bw ");
            return;
        }

        // The camera is closed only when the app's close-camera strategy asks for it; with no SDK
        // config it is left alone.
        if (HWMSdk.getSdkConfig() == null
                || !HWMSdk.getSdkConfig().getCloseCameraStrategy()
                .isCloseCameraWhenConfEnterBackground()) {
            return;
        }

        cameraClosedInBackground = true;
        boolean isCameraOpenBeforeEnterBackground =
                NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON;
        // The pre-background camera state is saved so that foreground entry reopens only a camera
        // that was on. A camera that was off is recorded as off and stays off.
        ConfUIConfig.getInstance().setOpenCameraBackup(isCameraOpenBeforeEnterBackground);
        if (isCameraOpenBeforeEnterBackground) {
            NativeSDK.getDeviceMgrApi().openCamera(false);
        }
    }

    private void handleEnterForeground() {
        HCLog.i(TAG, " handleEnterForeground ");
        CallInComingInfo callInfo = ConfUIConfig.getInstance().getCallInComingInfo();
        boolean isConfIncoming = ConfUIConfig.getInstance().isConfIncoming();
        // A pending incoming conference takes precedence over a pending incoming call. In either
        // case the incoming screen is routed again, with auto-answer taken from the incoming
        // handle's answer type. Camera restore runs only when neither is pending.
        if (isConfIncoming) {
            ConfIncommingInfo incommingInfo = ConfUIConfig.getInstance().getConfIncommingInfo();
            if (incommingInfo != null) {
                ConfRouter.actionNewIncomingConfEx(incommingInfo,
                        ConfUI.getInComingHandle().answerTypeOnConfIncoming()
                                == HWMIncomingAnswerType.HWM_INCOMING_AUTO_ANSWER);
            }
        } else if (ConfUIConfig.getInstance().isCallIncoming()) {
            if (callInfo != null) {
                ConfRouter.actionNewIncomingCall(callInfo.getDisplayName(),
                        CallType.VIDEO.equals(callInfo.getCallType()), ConfUI.getInComingHandle()
                                .answerTypeOnCallIncoming()
                                == HWMIncomingAnswerType.HWM_INCOMING_AUTO_ANSWER);
            }
        } else {
            //是否非视频会议
            MeetingInfo meetingInfoDb = NativeSDK.getConfStateApi().getMeetingInfo();
            // Same audio-only and low-bandwidth exits as on background entry. Both return before
            // cameraClosedInBackground is reset, so the flag stays set for a later foreground
            // entry.
            boolean isAudioMode =
                    meetingInfoDb != null && meetingInfoDb.getMediaType()
                            != ConfMediaType.CONF_MEDIA_VIDEO;
            //且不是视频呼叫
            isAudioMode = isAudioMode && !PrivateNativeSDK.getPrivateCallApi().isVideoCall();
            if (isAudioMode) {
                return;
            }
            //低带宽会议
            if (ConfUIConfig.getInstance().isLowVideoBw()) {
                HCLog.w(TAG, " handleEnterBackground low video bw ");
                return;
            }
            if (cameraClosedInBackground) {
                cameraClosedInBackground = false;
                // Reopens only if the camera was on when the app went to background.
                if (ConfUIConfig.getInstance().isOpenCameraBackup()) {
                    NativeSDK.getDeviceMgrApi().openCamera(true);
                }
            }
        }
    }

    private void showEnterpriseMessageDialog(EnterprisePushMessageState enterprisePushMessageState) {
        if (enterprisePushMessageState == null
                || enterprisePushMessageState.getMessage() == null) {
            HCLog.i(TAG,
                    "EnterprisePushMessageState or LOGINLOGIC_E_PUSH_USER_MESSAGE is null or "
                            + "the long link is disconnected.");
            return;
        }
        // Hosted on HCActivityManager's current activity. It cannot be dismissed by back or by an
        // outside touch, and its single action runs handleDialogAction.
        new BaseDialogBuilder(
                HCActivityManager.getInstance().getCurActivity()).setMessage(
                enterprisePushMessageState.getMessageStr())
                .setMessagePosition(Gravity.CENTER)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction(
                        Utils.getResContext().getString(R.string.hwmconf_record_end_i_know),
                        (dialog, which, id) ->
                                handleDialogAction(enterprisePushMessageState, dialog, which,
                                        id))
                .show();
    }

    private static void handleDialogAction(EnterprisePushMessageState enterprisePushMessageState,
            Dialog dialog, Button which, int id) {
        // A deleted user is logged out and sent to the first-login launcher page, clearing the
        // back stack. Any other message restarts through the other route and then kills this
        // process.
        if (enterprisePushMessageState.getMessage() == UserCorpInfoNotifyType.USER_DELETE) {
            //注销不等待回调
            HWMBizSdk.getLoginApiV2().logout(null);
            Router.openUrlClearTop("cloudlink://hwmeeting/launcher?page=firstlogin");
        } else {
            Router.openUrlRestart("welink://welinksoftclient/h5page?page=imDetail");
            Process.killProcess(Process.myPid());
        }
        dialog.dismiss();
    }
}
