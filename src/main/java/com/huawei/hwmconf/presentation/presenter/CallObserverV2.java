/*
 * Routes one-to-one call events from the native private call API into the conference UI. A
 * singleton registers its callback in the constructor, so events arrive only once getInstance has
 * been called. An incoming call is either ended at once (auto-decline or already in a conference)
 * or handled asynchronously. In that case peer info is stored, the number is looked up as a
 * corporate contact, and initIncomingCall resolves the caller name and avatar; then, if the call
 * is still live, the code rings and opens the incoming screen. Video-upgrade requests show an
 * accept/reject dialog, asking for camera permission first if needed. Shared call state lives in
 * ConfUIConfig.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.huawei.cloudlink.permission.R;
import com.huawei.clpermission.CLPPermissionGrentListener;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.mapper.CallInfoMapper;
import com.huawei.hwmconf.presentation.model.CallRecordModel;
import com.huawei.hwmconf.presentation.model.HWMIncomingAnswerType;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.ForegroundServiceUtil;
import com.huawei.hwmconf.presentation.util.MediaUtil;
import com.huawei.hwmconf.presentation.util.PermissionUtil;
import com.huawei.hwmconf.presentation.util.SensorTracker;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.activity.BlackActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.sdk.model.call.entity.CallInfo;
import com.huawei.hwmconf.sdk.model.call.entity.PeerInfo;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.AntiHijackingUtil;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.rom.MiuiUtils;
import com.huawei.hwmfoundation.utils.rom.RomUtils;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.PrivateConfCallNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.CallType;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AcceptTransferVideoInfo;
import com.huawei.hwmsdk.model.result.AcceptTransferVideoResultInfo;
import com.huawei.hwmsdk.model.result.CallInComingInfo;
import com.huawei.hwmsdk.model.result.CallRecordInfo;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CallObserverV2 {
    static final String TAG = "CallObserverV2";

    /**
     * The SDK invokes these handlers; the instance is registered once in init, so its lifetime
     * matches the singleton.
     */
    private final PrivateConfCallNotifyCallback privateConfCallNotifyCallback = new PrivateConfCallNotifyCallback() {
        @Override
        public void onCallIncomingNotify(CallInComingInfo callInComingInfo) {
            HCLog.i(TAG, " recv onCallIncomingNotify ");

            // Read once here and reused inside the async subscriber, so the auto-answer decision
            // uses the setting in force when the call arrived.
            HWMIncomingAnswerType answerType = ConfUI.getInComingHandle().answerTypeOnCallIncoming();
            // end the incoming call when configured to decline, or when already in a conference
            if (HWMIncomingAnswerType.HWM_IMCOMING_AUTO_DECLINE == answerType || NativeSDK.getConfMgrApi().isInConf()) {
                HCLog.i(TAG, "receive call in conf and InComingType is " + answerType.name());
                PrivateNativeSDK.getPrivateCallApi().endCall(new SdkCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        HCLog.i(TAG, " onCallIncoming. rejectCall onSuccess ");
                    }

                    @Override
                    public void onFailed(SDKERR sdkerr) {
                        HCLog.i(TAG, " onCallIncoming. rejectCall onFailed ");
                    }
                });
                // Returning skips every UI and ConfUIConfig update, so no incoming-call state is
                // left behind for a call that was ended.
                return;
            }

            // Set before the async contact lookup starts; it is cleared again if the call has
            // ended by the time the lookup finishes, or by clearIncomingCall when the call
            // connects.
            ConfUIConfig.getInstance().setCallIncoming(true);
            PeerInfo peerInfo = new PeerInfo();
            peerInfo.setPeerName(callInComingInfo.getDisplayName());
            peerInfo.setPeerNumber(callInComingInfo.getTelephoneNum());
            ConfUIConfig.getInstance().setPeerInfo(peerInfo);
            // Lookup results are moved to the main thread before UI work. A lookup failure falls
            // back to initIncomingCall with a null contact, so the caller name then comes from the
            // display name or the number.
            ConfUI.getInstance().getInMeetingDifferenceHandle().queryUserDetailByNumber(callInComingInfo.getTelephoneNum())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(corporateContactInfoModel -> initIncomingCall(corporateContactInfoModel, callInComingInfo))
                .onErrorResumeNext(throwable -> {
                    HCLog.e(TAG, " queryUserDetailByNumber error ");
                    return initIncomingCall(null, callInComingInfo);
                })
                .subscribe(incomingCallerName -> {
                    // Checked again because the lookup is asynchronous and the remote side may
                    // have hung up in the meantime.
                    final boolean isInCall = PrivateNativeSDK.getPrivateCallApi().isInCall();
                    if (!isInCall) {
                        HCLog.i(TAG, "call is ended");
                        ConfUIConfig.getInstance().setCallIncoming(false);
                        return;
                    }
                    boolean isAutoAnswer = (HWMIncomingAnswerType.HWM_INCOMING_AUTO_ANSWER == answerType);
                    // Rings unless auto-answer is on and an activity is resumed; for example,
                    // auto-answer with no resumed activity still rings.
                    if (!isAutoAnswer || HCActivityManager.getInstance().getResumeActivity() == null) {
                        ringIncomingCall();
                    } else {
                        HCLog.i(TAG, " do not ring since  isAutoAnswer is true");
                    }
                    // showIncomingCall may still turn auto-answer off, so the flag passed here is
                    // not final.
                    showIncomingCall(incomingCallerName, callInComingInfo, isAutoAnswer);
                }, e -> HCLog.e(TAG, " queryUserDetailByNumber error "));
        }

        @Override
        public void onEndCallNotify(CallRecordInfo callRecordInfo) {
            handleCallEnded(callRecordInfo);
        }

        @Override
        public void onAddVideoNotify(int originatorType, String description) {
            // In audio floating-window mode the request is raised through the floating window with
            // argument 1 instead of the dialog; the removal and dialog handlers pass 0.
            if(FloatWindowsManager.getInstance().isAudioFloatMode()){
                FloatWindowsManager.getInstance().openOrCloseFloatingWindowPrompt(1);
            } else {
                handleAddVideoRequest();
            }
        }

        @Override
        public void onCallSessionModifyNotify(CallType callType) {
            // A downgrade to audio while the video floating window is shown swaps it for an audio
            // floating window and closes the in-meeting screen.
            if (callType == CallType.AUDIO && FloatWindowsManager.getInstance().isVideoFloatMode()) {
                FloatWindowsManager.getInstance().removeVideoFloatWindow(Utils.getApp());
                // Converted to seconds because the call start time is subtracted from it directly;
                // for example, now 1000000125 s and start 1000000000 s give a 125 s timer.
                long currentTime = System.currentTimeMillis() / 1000;
                // seconds elapsed since the call started
                final long callSecond = currentTime - PrivateNativeSDK.getPrivateCallApi().getCallInfo().getStartTime();
                FloatWindowsManager.getInstance().createAudioFloatWindow(Utils.getApp(), callSecond);
                if ((HCActivityManager.getInstance().getCurActivity() instanceof InMeetingView)) {
                    ((InMeetingView) HCActivityManager.getInstance().getCurActivity()).justFinish();
                }
            }
            // Runs for every session change, not just the audio downgrade above.
            ForegroundServiceUtil.restartForegroundService(Utils.getApp());
        }

        @Override
        public void onStopCallRingingNotify() {
            MediaUtil.getInstance().stopPlayer();
        }

        @Override
        public void onDelVideoNotify() {
            if(FloatWindowsManager.getInstance().isAudioFloatMode()) {
                FloatWindowsManager.getInstance().openOrCloseFloatingWindowPrompt(0);
            }
            // Dismisses the dialog stored by handleAddVideoRequest, since the request it answers
            // no longer exists.
            ConfUIConfig.getInstance().dismissAddVideoRequestDialog();
        }

        @Override
        public void onCallConnectedNotify(CallRecordInfo callRecordInfo) {
            // Pairs with handleCallEnded, which sets the call state back to false and stops the
            // foreground service.
            ConfUIConfig.getInstance().clearIncomingCall();
            ConfUI.getInstance().getInMeetingDifferenceHandle().setCurrentCallState(true);
            ForegroundServiceUtil.startForegroundService(Utils.getApp());
        }

        @Override
        public void onCallTransToConfNotify(ConfConnectedInfo confConnectedInfo) {
            handleCallTransToConfNotify();
        }
    };

    /**
     * Lazy holder idiom: the first call loads SingletonHolder, whose static initializer builds the
     * instance once and thereby registers the callback.
     */
    public static CallObserverV2 getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private CallObserverV2() {
        init();
    }

    private static class SingletonHolder {
        private static final CallObserverV2 INSTANCE = new CallObserverV2();
    }

    /**
     * Static so it can be rescheduled from the handler. While the current activity is a
     * BlackActivity, it finishes that activity and retries 1000 ms later. On any activity other
     * than InMeetingBaseActivity it returns without sending a reply.
     */
    public static void handleAddVideoRequest() {
        HCLog.i(TAG, "requestAudioToVideo ");
        final Activity curActivity = HCActivityManager.getInstance().getCurActivity();
        if (curActivity instanceof BlackActivity) {
            curActivity.finish();
            HCLog.i(TAG, "requestAudioToVideo activity instanceof BlackActivity finish");

            // The delay lets the finish take effect before the current activity is read again.
            ConfMsgHandler.getInstance().getGlobalHandler().postDelayed(() -> {
                HCLog.i(TAG, "recall requestAudioToVideo ");
                handleAddVideoRequest();
            }, 1000);
            return;
        }
        if (!(curActivity instanceof InMeetingBaseActivity)) {
            HCLog.i(TAG, "skip requestAudioToVideo not in InMeetingBaseActivity");
            return;
        }

        // The reject and accept buttons route to the handlers below. The dialog is stored in
        // ConfUIConfig so onDelVideoNotify can dismiss it.
        Dialog dialog = ConfUI.getInstance().getiBaseDailogHandle().twoButtonAlertDialog(null,
            Utils.getResContext().getString(R.string.hwmconf_switch_to_video_tips),
            Utils.getResContext().getString(R.string.hwmconf_reject),
            (dialog1, which, keyCode) -> handleRejectVideoRequest(dialog1),
            Utils.getResContext().getString(R.string.hwmconf_accept),
            (dialog12, which, keyCode) -> handleAcceptVideoRequest(dialog12),
            curActivity);
        ConfUIConfig.getInstance().setAddVideoRequestDialog(dialog);
    }

    /**
     * Sends the refusal, resets the floating-window prompt with 0 and closes the dialog.
     */
    private static void handleRejectVideoRequest(Dialog dialog) {
        doRejectVideoRequest();
        FloatWindowsManager.getInstance().openOrCloseFloatingWindowPrompt(0);
        dialog.dismiss();
    }

    /**
     * Reports the camera as on only when the permission is held and the device is on. The mic
     * state is passed through, and the SDK result is ignored.
     */
    private static void doRejectVideoRequest() {
        boolean isCamOn = PermissionUtil.hasPermission("CAMERA_PERMISSION")
            && NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON;
        AcceptTransferVideoInfo info = new AcceptTransferVideoInfo()
            .setIsAccept(false)
            .setIsCamOn(isCamOn)
            .setIsMicOn(NativeSDK.getDeviceMgrApi().getMicState());
        PrivateNativeSDK.getPrivateCallApi().acceptTransferVideo(info,
            new SdkCallback<AcceptTransferVideoResultInfo>() {
                @Override
                public void onSuccess(AcceptTransferVideoResultInfo acceptTransferVideoResultInfo) {

                }
                @Override
                public void onFailed(SDKERR sdkerr) {

                }
            });
    }

    /**
     * Without camera permission the reply is deferred until the user answers the permission
     * prompt; the dialog is closed right away either way.
     */
    private static void handleAcceptVideoRequest(Dialog dialog) {
        if (!PermissionUtil.hasPermission("CAMERA_PERMISSION")) {
            handleRequestPermission("CAMERA_PERMISSION");
        } else {
            doAcceptVideoRequest();
        }
        FloatWindowsManager.getInstance().openOrCloseFloatingWindowPrompt(0);
        dialog.dismiss();
    }

    /**
     * Grant leads to an accept reply and deny to a reject reply, so the reply to the SDK depends
     * on the user's choice.
     */
    private static void handleRequestPermission(String permission) {
        Activity context = HCActivityManager.getInstance().getCurActivity();
        PermissionUtil.requestPermission(context, permission,
            0, true, new CLPPermissionGrentListener() {
                @Override
                public void onGrant() {
                    doAcceptVideoRequest();
                }
                @Override
                public void onDeny() {
                    doRejectVideoRequest();
                }
            });
    }

    /**
     * Unlike the reject path, camera state is not gated on the permission check, because this runs
     * only once permission is held or granted. On success the sensor is unregistered for whatever
     * activity is current then.
     */
    private static void doAcceptVideoRequest() {
        AcceptTransferVideoInfo info = new AcceptTransferVideoInfo()
            .setIsAccept(true)
            .setIsCamOn(NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON)
            .setIsMicOn(NativeSDK.getDeviceMgrApi().getMicState());
        PrivateNativeSDK.getPrivateCallApi().acceptTransferVideo(info,
            new SdkCallback<AcceptTransferVideoResultInfo>() {
                @Override
                public void onSuccess(AcceptTransferVideoResultInfo acceptTransferVideoResultInfo) {
                    SensorTracker.getInstance().unRegisterSensor(HCActivityManager.getInstance().getCurActivity());
                }
                @Override
                public void onFailed(SDKERR sdkerr) {

                }
            });
    }

    /**
     * Called only from the private constructor.
     */
    private void init(){
        HCLog.i(TAG, " init " + this);
        PrivateNativeSDK.getPrivateCallApi().addPrivateCallNotifyCallback(privateConfCallNotifyCallback);
    }

    /**
     * Tears down in order: foreground service, floating windows and ringing first, then the
     * encryption flag, then the handle callbacks, and ConfUI resources last.
     */
    final void handleCallEnded(CallRecordInfo recordInfo) {
        HCLog.i(TAG, " onCallEnded ");
        ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
        FloatWindowsManager.getInstance().removeAllFloatWindow(Utils.getApp());
        MediaUtil.getInstance().stopPlayer();

        // Read from the SDK's current call info rather than from recordInfo.
        final boolean encryptCall = PrivateNativeSDK.getPrivateCallApi().getCallInfo().getIsEncrypted();
        ConfUIConfig.getInstance().setEncryptCall(encryptCall);

        // call ConfUI callbacks on call end
        ConfUI.getInstance().getInMeetingDifferenceHandle().setCurrentCallState(false);
        // The end record is converted to the UI CallInfo model before it is passed to
        // afterCallEnded.
        CallInfo callInfo = CallInfoMapper.transCallEndInfoToCallInfo(recordInfo);
        ConfUI.getInstance().getInMeetingDifferenceHandle().afterCallEnded(callInfo);
        ConfUIConfig.getInstance().clearConfUIResource();
    }

    /**
     * Emits the caller name once. When the contact has an account, it first fills PeerInfo and
     * waits for the avatar download, storing the path on the call record model. An avatar failure
     * still emits the name. A name-resolution error is only logged, so nothing reaches the
     * caller's subscriber.
     */
    final Observable<String> initIncomingCall(CorporateContactInfoModel corporateContactInfoModel, CallInComingInfo callInComingInfo) {
        return Observable.create(emitter -> {
            initIncomingCallerName(corporateContactInfoModel, callInComingInfo).subscribe(name -> {
                // Same match rule as initIncomingCallerName: a contact counts only when its
                // account is non-empty.
                if (corporateContactInfoModel == null || !StringUtil.isNotEmpty(corporateContactInfoModel.getAccount())) {
                    emitter.onNext(name);
                } else {
                    // This is the PeerInfo created in onCallIncomingNotify before the lookup
                    // started.
                    PeerInfo peerInfo = ConfUIConfig.getInstance().getPeerInfo();
                    if (peerInfo != null) {
                        peerInfo.setPeerAccount(corporateContactInfoModel.getShowAccount());
                        peerInfo.setPeerUuid(corporateContactInfoModel.getAccount());
                        peerInfo.setPeerThirdAccountId(corporateContactInfoModel.getThirdAccountId());
                    }
                    initHeadPortrait(corporateContactInfoModel.getAccount()).subscribe(path -> {
                        // Safe to dereference because initIncomingCallerName sets the call record
                        // model before it emits the name that triggers this branch.
                        ConfUIConfig.getInstance().getCallRecordModel().setAvatarPath(path);
                        emitter.onNext(name);
                    }, e -> emitter.onNext(name));
                }
            }, e -> HCLog.e(TAG, e.toString()));
        });
    }

    /**
     * A download failure emits an empty path instead of an error, so the avatar step never blocks
     * the name emission.
     */
    private Observable<String> initHeadPortrait(String account) {
        return Observable.create(emitter ->
            HWMBizSdk.getHeadPortraitInfoApi().downloadHeadPortrait(account).subscribe(
                headPortraitInfoModel -> emitter.onNext(headPortraitInfoModel.getPath()),
                e -> emitter.onNext("")));
    }

    /**
     * Name precedence: the contact's name if matched, otherwise the call's display name, and the
     * telephone number if the result is empty. For example, a matched contact with an empty name
     * on call number 1234 yields 1234. For a matched contact it also calls beforeIncomingCall with
     * the account and whether the call is video.
     */
    private Observable<String> initIncomingCallerName(CorporateContactInfoModel contactInfoModel, CallInComingInfo callInComingInfo) {
        return Observable.create(emitter -> {
            String incomingCallerName = callInComingInfo.getDisplayName();

            if (contactInfoModel != null && !TextUtils.isEmpty(contactInfoModel.getAccount())) {
                HCLog.i(TAG, " accept corporateContactInfoModel " + contactInfoModel.toString());
                incomingCallerName = contactInfoModel.getName();
                ConfUI.getInstance().getInMeetingDifferenceHandle().beforeIncomingCall(contactInfoModel.getAccount(),
                    (callInComingInfo.getCallType() == CallType.VIDEO));
            }

            if (TextUtils.isEmpty(incomingCallerName)) {
                // If the matched corporation has no name, then use the dialNumber.
                incomingCallerName = callInComingInfo.getTelephoneNum();
            }

            // Stored before emitting so downstream steps can update the model, for example its
            // avatar path.
            ConfUIConfig.getInstance().setCallRecordModel(
                new CallRecordModel(incomingCallerName, callInComingInfo.getTelephoneNum()));


            emitter.onNext(incomingCallerName);
        });
    }

    /**
     * Reads the ring setting, then the vibration setting, and passes both to MediaUtil; if either
     * read fails it is only logged and nothing plays.
     */
    final void ringIncomingCall() {
        HWMBizSdk.getPrivateConfigApi().isCallCommingRing().subscribe(aBoolean -> {
            HWMBizSdk.getPrivateConfigApi().isOpenShock()
                .subscribe(aBoolean2 -> MediaUtil.getInstance()
                        .playCallRingNoticeBySystemAndAppSetting(aBoolean, aBoolean2),
                    throwable -> HCLog.e(TAG, throwable.toString()));
        }, throwable -> HCLog.e(TAG, throwable.toString()));

    }

    /**
     * When isReflectScreen is true, auto-answer is forced off. A resumed in-meeting activity is
     * finished first. In the foreground the incoming screen opens directly. In the background the
     * foreground service starts, and the screen is routed to only when isReflectScreen is true or
     * call notifications are disabled; otherwise nothing here opens it.
     */
    final void showIncomingCall(String incomingCallerName, CallInComingInfo callInComingInfo, boolean isAutoAnswer) {
        boolean isScreenOff = AntiHijackingUtil.isReflectScreen(Utils.getApp());
        if(isScreenOff) {
            HCLog.i(TAG, "IncomingCall set isAutoAnswer false since screen off");
            isAutoAnswer = false;
        }
        ConfUIConfig.getInstance().setInComingCallModel(callInComingInfo);
        final Activity resAcr = HCActivityManager.getInstance().getResumeActivity();
        if (resAcr instanceof InMeetingBaseActivity) {
            resAcr.finish();
        }
        if (ConfUIConfig.getInstance().isForeground()) {
            ConfRouter.actionNewIncomingCall(incomingCallerName,
                callInComingInfo.getCallType() == CallType.VIDEO, isAutoAnswer);
            HCLog.i(TAG, "showIncomingCall, isForeground");
        } else {
            ForegroundServiceUtil.startForegroundService(Utils.getApp());
            // Same check as at the start of this method, evaluated again for this branch.
            boolean reflectScreen = AntiHijackingUtil.isReflectScreen(Utils.getApp());
            boolean isHaveCallPer = ForegroundServiceUtil.callNotificationEnable();
            HCLog.i(TAG, "showIncomingCall, isHaveCallPer: " + isHaveCallPer + ", screenOff: " + reflectScreen);
            if (reflectScreen || !isHaveCallPer) {
                boolean hasFloatWindowPermission = MiuiUtils.checkFloatWindowPermission(Utils.getApp());
                // On a ROM where RomUtils.checkIsMiuiRom is true, with float-window permission but
                // no background pop-up permission, the task is moved to the front first so the
                // incoming screen can appear.
                if (RomUtils.checkIsMiuiRom() && hasFloatWindowPermission &&
                    !MiuiUtils.checkBackgroundPopUpWinPermission(Utils.getApp())) {
                    HCLog.i(TAG, "showIncomingCall, checkIsMiuiRom BackgroundPopUp permission not granted");
                    DeviceUtil.moveTaskToFront(Utils.getApp());
                }
                ConfRouter.actionNewIncomingCall(incomingCallerName,
                    callInComingInfo.getCallType() == CallType.VIDEO, isAutoAnswer);
            }
        }
    }

    /**
     * Transfer to a conference only restarts the foreground service.
     */
    final void handleCallTransToConfNotify() {
        ForegroundServiceUtil.restartForegroundService(Utils.getApp());
    }
}
