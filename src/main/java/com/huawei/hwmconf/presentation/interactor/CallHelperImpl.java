/*
 * Drives the one-to-one call screen held as an InMeetingView through its whole life: the incoming
 * ringing page, the outgoing and click-to-dial pages, the connected layout, audio/video switching,
 * and hang-up or reject. Input arrives from four sources: the init methods called with the
 * launching Intent, SDK call and conference callbacks, EventBus events, and ConfMsgHandler data
 * keys, and each is turned into view updates plus SDK calls. The handlers share mutable state: the
 * view reference, callInfoModel, a one-thread timer for the call duration, a rate-limit timestamp
 * for video requests, and flags for the floating window and view restore. addListener must run
 * before events can arrive and removeListener undoes it. destroy releases the screen and sets the
 * view to null, which is why almost every handler and delayed task checks the view for null before
 * using it.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;

import com.huawei.clpermission.CLEasyPermission;
import com.huawei.clpermission.CLPPermissionGrentListener;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.eventbus.CallReachableEvent;
import com.huawei.hwmconf.presentation.eventbus.LocalViewState;
import com.huawei.hwmconf.presentation.eventbus.NsdkEvent;
import com.huawei.hwmconf.presentation.eventbus.PermissionCancel;
import com.huawei.hwmconf.presentation.mapper.CallInfoMapper;
import com.huawei.hwmconf.presentation.model.CallInfoModel;
import com.huawei.hwmconf.presentation.util.ForegroundServiceUtil;
import com.huawei.hwmconf.presentation.util.MediaUtil;
import com.huawei.hwmconf.presentation.util.PermissionUtil;
import com.huawei.hwmconf.presentation.util.PreMeetingCheck;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.presentation.view.fragment.BaseFragment;
import com.huawei.hwmconf.sdk.common.IViewDataObserver;
import com.huawei.hwmconf.sdk.model.call.entity.CallInfo;
import com.huawei.hwmconf.sdk.model.device.RenderManager;
import com.huawei.hwmconf.sdk.util.BaseDateUtil;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.eventbus.ApplicationState;
import com.huawei.hwmfoundation.utils.AntiHijackingUtil;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateConfCallNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.CallType;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VideoWndDisplayMode;
import com.huawei.hwmsdk.model.result.AcceptCallInfo;
import com.huawei.hwmsdk.model.result.AcceptCallResultInfo;
import com.huawei.hwmsdk.model.result.CallRecordInfo;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.SwitchCallTypeParamInfo;
import com.huawei.hwmsdk.model.result.SwitchCallTypeResultInfo;
import com.huawei.hwrouter.audiorouter.HWAudioManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallHelperImpl implements CallHelper, IViewDataObserver {
    private static final String TAG = "CallHelperImpl";

    /**
     * The screen this helper drives. It is set once in the constructor and cleared by destroy, so
     * callbacks and posted tasks that run later must check it for null.
     */
    private InMeetingView mInMeetingView;

    /**
     * One-thread scheduler for the call duration tick. startTimer creates it on first use and
     * stopCallTimer shuts it down and sets it to null so a later start builds a new pool.
     */
    private ScheduledExecutorService service;

    /**
     * Carries the peer name and connected flag to the video header. destroy sets it to null, so
     * the methods that write to it only work before destroy.
     */
    private CallInfoModel callInfoModel = new CallInfoModel();

    /**
     * Epoch milliseconds of the last audio-to-video request. switchToVideo allows a new request
     * only after more than 2000 ms, and a failed switch resets this to 0 so a retry is allowed at
     * once.
     */
    private long lastTransToVideoMs = 0;

    /**
     * Set by exit once float-window permission is present. destroy reads it to show the floating
     * window a single time and then clears it.
     */
    private boolean isNeedCreateFloat = false;

    /**
     * Copied from the incoming Intent's is_auto_answer extra. When true, handleAutoAccept accepts
     * without asking the private config.
     */
    private boolean mAutoAccept = false;

    public CallHelperImpl(InMeetingView inMeetingView) {
        this.mInMeetingView = inMeetingView;
    }

    /**
     * 通话计时
     */
    private void startTimer() {
        // The executor is created only if none exists. A call while one already exists reuses it
        // and schedules another periodic task on the same pool.
        if (service == null) {
            service = Executors.newScheduledThreadPool(1);
        }
        // Ticks once per second, starting at once. Each tick posts its work to the global handler,
        // so the view is updated on that handler's thread and not on the pool thread.
        service.scheduleAtFixedRate(() -> ConfMsgHandler.getInstance().getGlobalHandler().post(() -> {
            // A tick with no view or no call returns without doing anything. The periodic task can
            // therefore outlive the call until stopCallTimer shuts the pool down.
            if (mInMeetingView == null || PrivateNativeSDK.getPrivateCallApi().getCallInfo() == null
                || !PrivateNativeSDK.getPrivateCallApi().isInCall()) {
                return;
            }

            // The elapsed value is in seconds because current epoch seconds are compared with the
            // SDK start time. For example, a start of 1000 and a now of 1065 gives a diff of 65,
            // which BaseDateUtil formats for the audio description.
            long currentTime = System.currentTimeMillis() / 1_000L;
            long startTime = PrivateNativeSDK.getPrivateCallApi().getCallInfo().getStartTime();
            long diff = currentTime - startTime;
            mInMeetingView.setAudioCallDesc(BaseDateUtil.formatTimeFString(diff));
        }), 0L, 1L, TimeUnit.SECONDS);
    }

    private void stopCallTimer() {
        if (service != null) {
            // By default a scheduled pool drops its periodic tasks on shutdown, so the tick stops
            // here.
            service.shutdown();
            service = null;
        }
    }

    private void handleCallConnected() {
        // The ring player is stopped before the null check, so the tone ends even when the view is
        // already gone.
        MediaUtil.getInstance().stopPlayer();
        if (mInMeetingView == null) {
            return;
        }
        // The flag flips to connected before updateCallInfo, so a video call's header receives the
        // connected state along with the name.
        callInfoModel.setCallConnected(true);
        updateCallInfo();
        startTimer();

        // The route is read once and used for both the proximity check and the speaker button
        // below.
        AudioRouteType audioRoute = NativeSDK.getDeviceMgrApi().getAudioRoute();
        // The layout branch follows the SDK's current call type, not the type the call was started
        // or accepted with.
        if (PrivateNativeSDK.getPrivateCallApi().isVideoCall()) {
            // Observers of ConfMsgHandler key 400012 are notified before the remote window is
            // attached.
            ConfMsgHandler.getInstance().noticeDataChange(400012, null);
            updateRemoteCallView();
            mInMeetingView.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            mInMeetingView.setConfToolbarEnable(true);

            mInMeetingView.setToolbarVisibility(View.VISIBLE);
            mInMeetingView.enableOrientationListener(true);
            mInMeetingView.updateCameraBtn(NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON);

            // The camera button is disabled whenever the config reports low video bandwidth.
            if (ConfUIConfig.getInstance().isLowVideoBw()) {
                mInMeetingView.setCameraBtnEnable(false);
            } else {
                mInMeetingView.setCameraBtnEnable(true);
            }

            mInMeetingView.setSpeakerBtnVisibility(View.GONE, View.VISIBLE);
        } else {
            // Audio layout: the exit and mic controls that startCallInitData hid or disabled are
            // shown and enabled again here.
            mInMeetingView.reloadAudioCallPageMenu();
            mInMeetingView.setExitBtnVisibility(View.VISIBLE);
            mInMeetingView.setMicBtnEnable(true);
            // 横跨屏开启旋转
            if (LayoutUtil.isTablet(Utils.getApp())) {
                mInMeetingView.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                mInMeetingView.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            mInMeetingView.enableOrientationListener(false);

            mInMeetingView.setAudioCallDesc(R.string.hwmconf_in_calling_fixed);
            mInMeetingView.setAudioCallPageVisibility(View.VISIBLE);
            mInMeetingView.setToolbarVisibility(View.GONE);

            // Encrypted audio calls hide the convert-to-video and participant buttons and show the
            // encryption notice. Otherwise the notice is cleared with an empty string and the
            // convert, invite and participant buttons are shown.
            if (ConfUIConfig.getInstance().isEncryptCall()) {
                mInMeetingView.setTransVideoBtnVisibility(View.GONE);
                mInMeetingView.setParticipantBtnVisibility(View.GONE, false);
                mInMeetingView.showEncryptCallInfo(Utils.getResContext()
                    .getString(com.huawei.cloudlink.permission.R.string.hwmconf_audio_encryption_connected));
            } else {
                mInMeetingView.setTransVideoBtnVisibility(View.VISIBLE);
                mInMeetingView.setInviteBtnVisibility(View.VISIBLE);
                mInMeetingView.setParticipantBtnVisibility(View.VISIBLE, false);
                mInMeetingView.showEncryptCallInfo("");
            }

            // Proximity monitoring is configured for every route except the loudspeaker.
            if (audioRoute != AudioRouteType.AUDIO_ROUTE_SPEAK) {
                mInMeetingView.configProximityMonitoring();
            }
        }
        mInMeetingView.setShareBtnVisibility(View.GONE);
        // The mic button receives the negation of the SDK mic state.
        mInMeetingView.updateMicBtn(!NativeSDK.getDeviceMgrApi().getMicState());
        mInMeetingView.updateSpeakerBtn(audioRoute);

        // Click-to-dial calls also have their own menu hidden once connected.
        if (PrivateNativeSDK.getPrivateCallApi().isCTDCall()) {
            mInMeetingView.hideCTDMenu();
        }
    }

    private void updateCallInfo() {
        // Both branches read the name from the config's call record model without a null check, so
        // that model must be set before a call connects or changes type.
        if (PrivateNativeSDK.getPrivateCallApi().isVideoCall()) {
            callInfoModel.setCallName(ConfUIConfig.getInstance().getCallRecordModel().getName());
            mInMeetingView.updateCallInfo(callInfoModel);
        } else {
            mInMeetingView.setAudioCallTitle(ConfUIConfig.getInstance().getCallRecordModel().getName());
        }
    }

    private void updateRemoteCallView() {
        // Renders the remote party into the window slot that RenderManager reports as the remote
        // call index, using auto-adapt display mode.
        RenderManager.getIns().updateVideoWindow(0,
                RenderManager.getIns().getRemoteCallIndex(),
                VideoWndDisplayMode.VIDEO_WND_DISPLAY_AUTO_ADAPT);
    }

    private void handleCallTransToConfNotify() {
        HCLog.i(TAG, " handleCallTransToConfNotify ");
        // Restores the conference participant and leave labels, switches the view to the
        // conference UI, and then releases the lock-screen front setting that the init methods
        // took.
        if (mInMeetingView != null) {
            mInMeetingView.setParticipantBtnImg(R.drawable.hwmconf_toolbar_btn_participant);
            mInMeetingView.setParticipantBtnText(Utils.getResContext().getString(
                com.huawei.cloudlink.permission.R.string.hwmconf_toolbar_btn_participant_str));
            mInMeetingView.setLeaveBtnText(Utils.getResContext()
                .getString(com.huawei.cloudlink.permission.R.string.hwmconf_topbar_btn_leave));
            mInMeetingView.transCallToConfUI();
            LayoutUtil.releaseFrontToLock(mInMeetingView.getActivity());
        }
    }

    @Override
    public void handleCallEnded(CallRecordInfo callRecordInfo) {
        HCLog.i(TAG, " handleCallEnded ");
        // The encrypt flag is cleared before anything else, even with no view, so a later call
        // does not start as encrypted.
        ConfUIConfig.getInstance().setEncryptCall(false);
        if (mInMeetingView != null) {
            mInMeetingView.showEncryptCallInfo("");

            // When the peer ended the call as busy, a 3-second toast explains why, chosen by error
            // code: 603 decline gives the callee-busy text, 486 busy-here gives the callee-talking
            // text, and any other code gives the not-online text.
            if (callRecordInfo != null && callRecordInfo.getIsPeerEndBusy()) {
                String tip;
                if (callRecordInfo.getErrorCode() == SDKERR.SDK_CALL_REASON_CODE_603_DECLINE) {
                    tip = Utils.getResContext()
                        .getString(com.huawei.cloudlink.permission.R.string.hwmconf_callee_busy);
                } else if (callRecordInfo.getErrorCode() == SDKERR.SDK_CALL_REASON_CODE_486_BUSYHERE) {
                    tip = Utils.getResContext()
                        .getString(com.huawei.cloudlink.permission.R.string.hwmconf_callee_talking);
                } else {
                    tip = Utils.getResContext()
                        .getString(com.huawei.cloudlink.permission.R.string.hwmconf_callee_not_online);
                }
                ToastBuilder.getInstance().setmContextReference(Utils.getApp())
                        .setmText(tip)
                        .setmDuration(3000)
                        .showToast();
                // Whenever a view exists, the screen routes away through goRouteAfterCallEnded.
                ConfUI.getInstance().getConfDifferenceHandle().goRouteAfterCallEnded(mInMeetingView, 0);
            } else {
                ConfUI.getInstance().getConfDifferenceHandle().goRouteAfterCallEnded(mInMeetingView, 0);
            }
        }
    }

    private void handleCallSessionModify(CallType callType) {
        HCLog.i(TAG, " handleCallSessionModify callType: " + callType);
        if (mInMeetingView == null) {
            return;
        }
        // This handler runs when the SDK reports that the call type changed mid-call. The name and
        // timer are refreshed before the layout is rebuilt for the new type.
        updateCallInfo();
        startTimer();

        // Video layout: rebuild the toolbar, notify key 400012, show only the large video, allow
        // rotation, and remove any proximity monitoring that the audio layout registered.
        if (callType == CallType.VIDEO) {
            mInMeetingView.reloadToolbarMenu();

            ConfMsgHandler.getInstance().noticeDataChange(400012, null);

            mInMeetingView.setSpeakerBtnVisibility(View.GONE, View.VISIBLE);

            mInMeetingView.setToolbarVisibility(View.VISIBLE);
            mInMeetingView.setConfToolbarEnable(true);

            mInMeetingView.switchOnlyLargeVideo();
            mInMeetingView.setAudioCallPageVisibility(View.GONE);
            mInMeetingView.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR); //支持横竖屏自动旋转
            mInMeetingView.enableOrientationListener(true);

            mInMeetingView.unRegisterProximityMonitoring();
        } else {
            // Audio layout: close any popup first, rebuild the audio page menu, lock portrait on
            // phones, hide the toolbar, and clear the video page.
            mInMeetingView.setPopupDialogHidden();
            mInMeetingView.reloadAudioCallPageMenu();

            //横跨屏开启旋转，否则不开启
            if (LayoutUtil.isTablet(Utils.getApp())) {
                mInMeetingView.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                mInMeetingView.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            mInMeetingView.enableOrientationListener(false);

            mInMeetingView.setToolbarVisibility(View.GONE);

            mInMeetingView.setAudioCallPageVisibility(View.VISIBLE);
            mInMeetingView.setTransVideoBtnVisibility(View.VISIBLE);
            mInMeetingView.setInviteBtnVisibility(View.VISIBLE);

            mInMeetingView.clearVideoPage();

            // On an earpiece or headset route, proximity monitoring is set up. On the loudspeaker,
            // changeSpeaker is invoked when the SDK now reports a non-video call.
            AudioRouteType audioRoute = NativeSDK.getDeviceMgrApi().getAudioRoute();
            boolean isSpeaker = audioRoute == AudioRouteType.AUDIO_ROUTE_SPEAK;
            if (!isSpeaker) {
                mInMeetingView.configProximityMonitoring();
            }
            if (!PrivateNativeSDK.getPrivateCallApi().isVideoCall() && isSpeaker) {
                mInMeetingView.changeSpeaker();
            }
        }
        mInMeetingView.setShareBtnVisibility(View.GONE);
        mInMeetingView.updateMicBtn(!NativeSDK.getDeviceMgrApi().getMicState());
        // The route is read again rather than reusing audioRoute, because changeSpeaker above may
        // have run in between.
        mInMeetingView.updateSpeakerBtn(NativeSDK.getDeviceMgrApi().getAudioRoute());
    }

    /**
     * Forwards SDK call notifications to the handlers above. addListener registers it and
     * removeListener removes it, using the same instance.
     */
    private PrivateConfCallNotifyCallback privateConfCallNotifyCallback = new PrivateConfCallNotifyCallback() {
        @Override
        public void onCallConnectedNotify(CallRecordInfo callRecordInfo) {
            handleCallConnected();
        }

        @Override
        public void onCallSessionModifyNotify(CallType newCallType) {
            handleCallSessionModify(newCallType);
        }

        @Override
        public void onCallTransToConfNotify(ConfConnectedInfo confConnectedInfo) {
            handleCallTransToConfNotify();
        }
    };

    private ConfMgrNotifyCallback mConfMgrNotifyCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
            // A connected conference stops the call duration tick.
            stopCallTimer();
        }
    };

    @Override
    public void addListener() {
        // Registers the SDK callbacks, the ConfMsgHandler keys and this object's EventBus
        // subscriptions, and removeListener undoes each one. EventBus throws if the same
        // subscriber registers twice, so calls to addListener and removeListener must alternate.
        HCLog.i(TAG, " addListener " + this);
        PrivateNativeSDK.getPrivateCallApi().addPrivateCallNotifyCallback(privateConfCallNotifyCallback);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(mConfMgrNotifyCallback);

        registerListenerService();
        EventBus.getDefault().register(this);
    }

    @Override
    public void removeListener() {
        HCLog.i(TAG, " removeListener " + this);
        PrivateNativeSDK.getPrivateCallApi().removePrivateCallNotifyCallback(privateConfCallNotifyCallback);
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(mConfMgrNotifyCallback);

        unRegisterListenService();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void acceptCall(boolean isVideo) {
        HCLog.i(TAG, " acceptCall isVideo: " + isVideo);
        // 接听前先判断是否存在通话
        if (!PrivateNativeSDK.getPrivateCallApi().isInCall()) {
            HCLog.e(TAG, " acceptCall call is not exist ");
            ConfUI.getInstance().getConfDifferenceHandle().goRouteAfterCallEnded(mInMeetingView, 0);
            return;
        }

        // Video calls ask for audio and camera together, and audio calls ask for audio only.
        String needReqPermission = isVideo ? "AUDIO_AND_CAMERA_PERMISSION" : "AUDIO_PERMISSION";
        if (mInMeetingView != null) {
            PermissionUtil.checkAndRequestPermission(mInMeetingView.getActivity(), needReqPermission, false,
                    new CLPPermissionGrentListener() {
                @Override
                public void onGrant() {
                    doAcceptCall(isVideo);
                }

                @Override
                public void onDeny() {
                    // On denial the mic permission decides. If the mic is granted, the call is
                    // accepted anyway, for example a video call where only the camera was refused.
                    // If the mic is missing but the system would still show a rationale, the call
                    // is rejected. In the remaining case the call is left ringing and only logged.
                    boolean shouldShowRationalDialog = CLEasyPermission
                        .shouldShowRationalDialog(mInMeetingView.getActivity(), Manifest.permission.RECORD_AUDIO);
                    boolean hasPermission = PermissionUtil.hasPermission("AUDIO_PERMISSION");
                    if (shouldShowRationalDialog || hasPermission) {
                        if (!hasPermission) {
                            rejectCall();
                            HCLog.i(TAG, "reject mic permission");
                        } else {
                            doAcceptCall(isVideo);
                        }
                    } else {
                        HCLog.i(TAG, "mic permission not notify");
                    }
                }
            });
        } else {
            HCLog.e(TAG, " acceptCall mInMeetingView is null ");
        }
    }

    /**
     * The camera and mic are always requested on. A failed accept is logged and the call is
     * rejected. The ringtone is stopped right away, without waiting for the result.
     */
    public void doAcceptCall(final boolean isVideo) {
        // The request is built from fixed values plus the isVideo argument, and it runs regardless
        // of which permissions were granted.
        AcceptCallInfo acceptCallInfo = new AcceptCallInfo().setIsCamOn(true).setIsMicOn(true).setIsVideo(isVideo);
        PrivateNativeSDK.getPrivateCallApi().acceptCall(acceptCallInfo, new SdkCallback<AcceptCallResultInfo>() {
            @Override
            public void onSuccess(AcceptCallResultInfo acceptCallResultInfo) {
                HCLog.i(TAG, " acceptCall Success ");
                if (mInMeetingView != null) {
                    // On success the layout is chosen by the isVideo argument, not by the SDK's
                    // call type.
                    mInMeetingView.setIncomingPageVisibility(View.GONE);
                    // Route and headset state are sampled once, before any route change made
                    // below.
                    boolean isSpeaker = NativeSDK.getDeviceMgrApi().getAudioRoute() == AudioRouteType.AUDIO_ROUTE_SPEAK;
                    boolean needSwitchHeadset = HWAudioManager.getInstance().isBluetoothHeadSetConnected()
                            || HWAudioManager.getInstance().isWireHeadSetConnected();
                    if (isVideo) {
                        mInMeetingView.setSpeakerBtnVisibility(View.GONE, View.VISIBLE);
                        mInMeetingView.switchOnlyLargeVideo();
                        mInMeetingView.setToolbarVisibility(View.VISIBLE);

                        mInMeetingView.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        // The toolbar starts disabled, and handleCallConnected enables it for
                        // video calls once the call connects.
                        mInMeetingView.setConfToolbarEnable(false);
                        mInMeetingView.enableOrientationListener(true);

                        HCLog.i(TAG, "is video call, isSpeaker:" + isSpeaker);
                        // 接了耳机且当前为扬声器时切换音频路由
                        if (needSwitchHeadset && isSpeaker) {
                            NativeSDK.getDeviceMgrApi().changeAudioRouter();
                            HCLog.i(TAG, "is video call need switch");
                        }
                    } else {
                        mInMeetingView.reloadAudioCallPageMenu();
                        // 横跨屏开启旋转
                        if (LayoutUtil.isTablet(Utils.getApp())) {
                            mInMeetingView.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        } else {
                            mInMeetingView.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                        mInMeetingView.enableOrientationListener(false);
                        mInMeetingView.setAudioCallPageVisibility(View.VISIBLE);
                        mInMeetingView.setToolbarVisibility(View.GONE);

                        // Unlike updateCallInfo, this path checks the call record model for null
                        // before reading the name.
                        if (ConfUIConfig.getInstance().getCallRecordModel() != null) {
                            mInMeetingView.setAudioCallTitle(ConfUIConfig.getInstance().getCallRecordModel().getName());
                        }

                        HCLog.i(TAG, "is audio call, isSpeaker:" + isSpeaker);
                        // 平板无耳机时保持扬声器，其余情况从扬声器切走
                        if (isSpeaker
                            && (!LayoutUtil.isTablet(Utils.getApp()) || needSwitchHeadset)) {
                            NativeSDK.getDeviceMgrApi().changeAudioRouter();
                            HCLog.i(TAG, "is audio call need switch to handset");
                        }

                    }
                    // The speaker button is updated from a fresh read of the route, so it reflects
                    // any changeAudioRouter call above.
                    mInMeetingView.updateSpeakerBtn(NativeSDK.getDeviceMgrApi().getAudioRoute());
                    mInMeetingView.setShareBtnVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                HCLog.e(TAG, " acceptCall onFailed: " + sdkerr);
                // A failed accept goes through rejectCall, which ends the call, routes away and
                // reports it as unsuccessful.
                rejectCall();
            }
        });
        MediaUtil.getInstance().stopPlayer();
    }

    @Override
    public void rejectCall() {
        // Ends a ringing or active call, routes away, stops the tone, and reports the call to
        // afterCallEnded with miss reason 1, call success false and call state 2.
        HCLog.i(TAG, " rejectCall ");
        // 先判断是否存在通话
        if (!PrivateNativeSDK.getPrivateCallApi().isInCall()) {
            // With no call, the screen only routes away and nothing is reported.
            ConfUI.getInstance().getConfDifferenceHandle().goRouteAfterCallEnded(mInMeetingView, 0);
            return;
        }

        // The end-call result is only logged. Navigation and reporting below go ahead without
        // waiting for it.
        PrivateNativeSDK.getPrivateCallApi().endCall(new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                HCLog.i(TAG, "rejectCall onSuccess");
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                HCLog.i(TAG, "rejectCall onFailed:" + sdkerr);
            }
        });

        if (mInMeetingView != null) {
            ConfUI.getInstance().getConfDifferenceHandle().goRouteAfterCallEnded(mInMeetingView, 0);
        }
        // 停止播放铃音
        MediaUtil.getInstance().stopPlayer();

        // Call info is read from the SDK after the end request was sent but before its callback,
        // then mapped and marked before it is reported.
        CallInfo callInfo = CallInfoMapper
            .transCallRecordInfoToCallInfo(PrivateNativeSDK.getPrivateCallApi().getCallInfo());
        callInfo.setMissReason(1);
        callInfo.setCallSuccess(false);
        callInfo.setCallState(2);
        ConfUI.getInstance().getInMeetingDifferenceHandle().afterCallEnded(callInfo);
    }

    @Override
    public void endCall() {
        // User hang-up. Unlike rejectCall, it does not check for an existing call and reports
        // state 2 without a miss reason or a success flag. It returns early with no view.
        if (mInMeetingView == null) {
            HCLog.e(TAG, " onClickLeaveCall mInMeetingView is null ");
            return;
        }
        ConfUIConfig.getInstance().setEncryptCall(false);
        // Allowing video requests again clears any lock left by switchToVideo, so the next call
        // can request video.
        ConfUIConfig.getInstance().setCanAddVideoRequest(true);

        // 停止播放铃音
        MediaUtil.getInstance().stopPlayer();
        PrivateNativeSDK.getPrivateCallApi().endCall(new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                HCLog.i(TAG, "endCall onSuccess");
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                HCLog.i(TAG, "endCall onFailed: " + sdkerr);
            }
        });

        CallInfo callInfo = CallInfoMapper
            .transCallRecordInfoToCallInfo(PrivateNativeSDK.getPrivateCallApi().getCallInfo());
        callInfo.setCallState(2);
        ConfUI.getInstance().getInMeetingDifferenceHandle().afterCallEnded(callInfo);

        // Stops the foreground service. incomingCallInitData passes true for the same argument
        // where this passes false.
        ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);

        // The in-call state is cleared before routing away.
        ConfUI.getInstance().getInMeetingDifferenceHandle().setCurrentCallState(false);
        if (mInMeetingView != null) {
            ConfUI.getInstance().getConfDifferenceHandle().goRouteAfterCallEnded(mInMeetingView, 0);
        }
    }

    @Override
    public void unRegisterListenService() {
        HCLog.i(TAG, " unRegisterListenService " + this);
        // Removes this observer from every ConfMsgHandler key it registered.
        ConfMsgHandler.getInstance().unregistDataChangeListenerObj(this);
    }

    @Override
    public void registerListenerService() {
        HCLog.i(TAG, " registerListenerService " + this);
        // Observes keys 400005 and 400004. viewDataChanged acts only on 400005.
        ConfMsgHandler.getInstance().registerObserver(400005, this);
        ConfMsgHandler.getInstance().registerObserver(400004, this);
    }

    private void handleRefreshLocalView(boolean isAdd) {
        // Moves RenderManager's local hidden surface into the view's container. Any old hidden
        // view is removed before the add. isAdd false does nothing past the null checks.
        HCLog.i(TAG, " call handleRefreshLocalView isAdd: " + isAdd);
        if (mInMeetingView == null) {
            HCLog.e(TAG, " mInMeetingView or mInMeetingHelper is null ");
            return;
        }

        SurfaceView localHideVV = RenderManager.getIns().getLocalHideView();
        if (localHideVV == null) {
            HCLog.e(TAG, " localHideVV is null ");
            return;
        }

        if (isAdd) {
            mInMeetingView.removeLocalVideoHideView();
            LayoutUtil.addViewToContain(localHideVV, mInMeetingView.getLocalVideoHideView());
        }
    }

    private void handleRefreshRemoteView() {
        HCLog.i(TAG, " call handleRefreshRemoteView ");
        // Only while a call exists, the remote window is redrawn at RenderManager's current remote
        // index.
        if (PrivateNativeSDK.getPrivateCallApi().isInCall()) {
            int remoteVideoIndex = RenderManager.getIns().getRemoteCallIndex();
            RenderManager.getIns().updateVideoWindow(0,
                remoteVideoIndex, VideoWndDisplayMode.VIDEO_WND_DISPLAY_AUTO_ADAPT);
        }
    }

    @Override
    public void viewDataChanged(int indKey, Object data) {
        // Key 400005 redraws the remote video. Any other key is only logged.
        if (indKey == 400005) {
            handleRefreshRemoteView();
        } else {
            HCLog.e(TAG, "viewDataChanged, may miss handle this msg, indKey is " + indKey);
        }
    }

    @Override
    public void switchToVideo() {
        // Two gates apply: more than 2000 ms since the last request, and video requests allowed.
        // For example, a request at t=10000 followed by a tap at 11500 is a 1500 ms gap and is
        // ignored, while a tap at 12100 passes if the allow flag is back on.
        if (System.currentTimeMillis() - lastTransToVideoMs > 2000
                && ConfUIConfig.getInstance().isCanAddVideoRequest()) {
            // The network check runs asynchronously and its result is delivered on the main
            // thread. An error is only logged and changes no state.
            PreMeetingCheck.getInstance()
                    .checkNetworkTypeV1(mInMeetingView.getActivity())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> handleSwitchToVideo(integer),
                            throwable -> HCLog.e(TAG, throwable.toString()));
        }
    }

    private void handleSwitchToVideo(Boolean networkCheck) {
        // A false network result does nothing, and neither the lock nor the timestamp is touched.
        if (networkCheck) {
            // The lock is taken before the camera permission request. Every later path puts it
            // back: a denied permission, SDK success and SDK failure all set it to true again.
            ConfUIConfig.getInstance().setCanAddVideoRequest(false);
            lastTransToVideoMs = System.currentTimeMillis();
            PermissionUtil.checkAndRequestPermission(mInMeetingView.getActivity(),
                    "CAMERA_PERMISSION", new CLPPermissionGrentListener() {
                        @Override
                        public void onGrant() {
                            SwitchCallTypeParamInfo switchCallTypeParamInfo = new SwitchCallTypeParamInfo();
                            // Camera and mic flags follow the current device state rather than
                            // being forced on as in doAcceptCall.
                            switchCallTypeParamInfo.setIsCamOn(NativeSDK.getDeviceMgrApi()
                                    .getCameraState() == DeviceStatus.DEVICE_ON);
                            switchCallTypeParamInfo.setIsMicOn(NativeSDK.getDeviceMgrApi().getMicState());
                            PrivateNativeSDK.getPrivateCallApi().switchCallType(switchCallTypeParamInfo,
                                    new SdkCallback<SwitchCallTypeResultInfo>() {
                                        @Override
                                        public void onFailed(SDKERR sdkerr) {
                                            switchCallTypeFailed(sdkerr);
                                        }

                                        @Override
                                        public void onSuccess(SwitchCallTypeResultInfo switchCallTypeResultInfo) {
                                            switchCallTypeSuccess();
                                        }
                                    });

                            // The toast appears as soon as the request is sent, before the SDK
                            // replies.
                            if (mInMeetingView != null) {
                                mInMeetingView.showToast(Utils.getResContext()
                                        .getString(com.huawei.cloudlink.permission.R.string.hwmconf_change_vidio_info),
                                        2000, Gravity.CENTER);
                            }
                        }

                        @Override
                        public void onDeny() {
                            ConfUIConfig.getInstance().setCanAddVideoRequest(true);
                        }
                    });

        }
    }

    private void switchCallTypeSuccess() {
        HCLog.i(TAG, " switchCallTypeSuccess ");
        // Success only releases the lock and leaves the 2000 ms timestamp in place.
        ConfUIConfig.getInstance().setCanAddVideoRequest(true);
    }

    private void switchCallTypeFailed(SDKERR sdkerr) {
        HCLog.i(TAG, " switchCallTypeFailed retCode: " + sdkerr);
        ConfUIConfig.getInstance().setCanAddVideoRequest(true);
        // Resetting the timestamp to 0 makes the next switchToVideo pass the 2000 ms gate at once.
        lastTransToVideoMs = 0;

        if (mInMeetingView != null) {
            mInMeetingView.showToast(Utils.getResContext()
                    .getString(com.huawei.cloudlink.permission.R.string.hwmconf_switch_to_video_rejected_tip),
                    2000, Gravity.CENTER);
        }
    }

    @Override
    public void switchToAudio() {
        // There is no rate limit or allow-flag gate here; the request goes straight to the network
        // check.
        PreMeetingCheck.getInstance()
                .checkNetworkTypeV1(mInMeetingView.getActivity())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> handleSwitchToAudio(integer),
                        throwable -> HCLog.e(TAG, throwable.toString()));
    }

    private void handleSwitchToAudio(Boolean networkCheck) {
        if (networkCheck) {
            // The camera counts as on only when the camera permission is held and the device
            // reports it on.
            boolean isCameraOn = PermissionUtil.hasPermission("CAMERA_PERMISSION")
                    && NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON;
            SwitchCallTypeParamInfo switchCallTypeParamInfo = new SwitchCallTypeParamInfo();
            switchCallTypeParamInfo.setIsCamOn(isCameraOn);
            switchCallTypeParamInfo.setIsMicOn(NativeSDK.getDeviceMgrApi().getMicState());
            // Success and failure share the video-switch handlers, so a failed switch here also
            // shows the switch-to-video rejected toast.
            PrivateNativeSDK.getPrivateCallApi().switchCallType(switchCallTypeParamInfo,
                    new SdkCallback<SwitchCallTypeResultInfo>() {
                        @Override
                        public void onFailed(SDKERR sdkerr) {
                            switchCallTypeFailed(sdkerr);
                        }

                        @Override
                        public void onSuccess(SwitchCallTypeResultInfo switchCallTypeResultInfo) {
                            switchCallTypeSuccess();
                        }
                    });
        }
    }

    @Override
    public void incomingCallInitData(Intent intent) {
        // The foreground service is stopped before any check, even when there is no view.
        ForegroundServiceUtil.stopForegroundService(Utils.getApp(), true);

        if (mInMeetingView == null) {
            return;
        }

        // 接听前先判断是否存在通话
        if (!PrivateNativeSDK.getPrivateCallApi().isInCall()) {
            ConfUI.getInstance().getConfDifferenceHandle().goRouteAfterCallEnded(mInMeetingView, 0);
            MediaUtil.getInstance().stopPlayer();
            return;
        }

        if (intent == null) {
            return;
        }

        // isVideo defaults to true when the extra is missing, and a missing subject shows as an
        // empty name.
        boolean isVideo = intent.getBooleanExtra("isVideo", true);
        String calleeName = intent.getStringExtra("subject");
        calleeName = calleeName == null ? "" : calleeName;
        mAutoAccept = intent.getBooleanExtra("is_auto_answer", false);

        mInMeetingView.setIncomingPageVisibility(View.VISIBLE);
        mInMeetingView.setToolbarVisibility(View.GONE, false);
        String desc = Utils.getResContext()
                .getString(isVideo ? com.huawei.cloudlink.permission.R.string.hwmconf_incoming_video_call_desc
                        : com.huawei.cloudlink.permission.R.string.hwmconf_incoming_audio_call_desc);
        // The incoming page is shown before the network check finishes, so the user sees the
        // caller while the check runs.
        mInMeetingView.setIncomingPage(calleeName, desc, isVideo, true, false);
        PreMeetingCheck.getInstance()
                .checkNetworkTypeV1(mInMeetingView.getActivity())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    // A failed network check rejects the incoming call outright, and a passing one
                    // moves on to the permission step.
                    if (integer == true) {
                        handleRequirePermissions(isVideo);
                    } else {
                        rejectCall();
                    }
                }, throwable -> HCLog.e(TAG, throwable.toString()));
        // Front-to-lock is set at once and does not wait for the asynchronous network check.
        LayoutUtil.setFrontToLock(Utils.getApp(), mInMeetingView.getActivity());
    }

    private void handleRequirePermissions(boolean isVideo) {
        if (mInMeetingView == null) {
            HCLog.e(TAG, "request permission meetingview is null");
        } else {
            // When AntiHijackingUtil.isReflectScreen returns true, nothing is accepted here. A
            // missing permission opens a dialog instead, and with both permissions held no step is
            // taken, leaving the call to a manual accept.
            if (AntiHijackingUtil.isReflectScreen(Utils.getApp())) {
                Activity curActivity = mInMeetingView.getActivity();
                if (curActivity == null || curActivity.isDestroyed()) {
                    HCLog.e(TAG, "request permission activity not running");
                } else {
                    String tips = "";
                    // Audio is checked first, and camera only for video calls. Cancel in the
                    // dialog rejects the call, and confirm opens the app's settings page.
                    if (!PermissionUtil.hasPermission("AUDIO_PERMISSION")) {
                        tips = Utils.getResContext().getString(R.string.hwmconf_permission_call_audio);
                    } else if (isVideo && !PermissionUtil.hasPermission("CAMERA_PERMISSION")) {
                        tips = Utils.getResContext().getString(R.string.hwmconf_permission_call_camera);
                    } else {
                        HCLog.d(TAG, "request permission running else");
                    }
                    if (!TextUtils.isEmpty(tips)) {
                        ConfUI.getInstance().getiBaseDailogHandle()
                                .twoButtonAlertDialog(null, tips, Utils.getResContext()
                                                .getString(com.huawei.cloudlink.permission.R.string.hwmconf_cancel_text),
                                        (dialog, which, value) -> {
                                            dialog.dismiss();
                                            rejectCall();
                                        },
                                        Utils.getResContext()
                                                .getString(com.huawei.cloudlink.permission.R.string.hwmconf_confirm),
                                        (dialog, which, value) -> {
                                            dialog.dismiss();
                                            DeviceUtil.showInstalledAppDetails(curActivity, curActivity.getPackageName());
                                        }, curActivity);
                    }
                }
            } else {
                // Otherwise the auto-accept rules run; acceptCall itself requests the permissions
                // later.
                handleAutoAccept(isVideo);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberPermissionCancel(PermissionCancel permissionCancel) {
        // Acts only while a call exists but is not yet connected, and only when the event reports
        // a cancelled permission.
        if (PrivateNativeSDK.getPrivateCallApi().isInCall()
                && !PrivateNativeSDK.getPrivateCallApi().isCallConnected()) {
            if (permissionCancel.isCancelPermission()) {
                rejectCall();
            }
        }
    }

    private void handleAutoAccept(boolean isVideo) {
        // The intent's auto-answer flag accepts on the next turn of the global handler. Otherwise
        // the private config is asked and, if it says true, acceptCall runs 500 ms later. A false
        // answer leaves the call ringing.
        if (mAutoAccept) {
            ConfMsgHandler.getInstance().getGlobalHandler().post(()
                    -> acceptCall(isVideo));
            return;
        }
        HWMBizSdk.getPrivateConfigApi()
                .isAutoAccept()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isAutoAcceptFlag -> {
                    if (isAutoAcceptFlag) {
                        ConfMsgHandler.getInstance().getGlobalHandler().postDelayed(()
                                -> acceptCall(isVideo), 500);
                    }
                }, throwable -> HCLog.e(TAG, throwable.toString()));
    }

    @Override
    public void startCallInitData(Intent intent) {
        if (mInMeetingView == null) {
            return;
        }
        if (intent == null) {
            return;
        }
        // Sets up the outgoing layout. A missing subject extra returns before any change to the
        // view.
        boolean isVideoCall = intent.getBooleanExtra("isVideo", true);
        String calleeName = intent.getStringExtra("subject");
        if (calleeName == null) {
            return;
        }

        // Starts the model as not connected, and handleCallConnected sets it to connected later.
        callInfoModel.setCallConnected(false);
        if (isVideoCall) {
            // Video: show the name through the model, show only the large video, and keep the
            // toolbar disabled until the call connects.
            mInMeetingView.setSpeakerBtnVisibility(View.GONE, View.VISIBLE);

            callInfoModel.setCallName(calleeName);
            mInMeetingView.updateCallInfo(callInfoModel);
            mInMeetingView.switchOnlyLargeVideo();
            mInMeetingView.setConfToolbarEnable(false);
            mInMeetingView.setSpeakerBtnEnable(true);
            mInMeetingView.setCameraBtnImage(R.drawable.hwmconf_toolbar_btn_camera);
        } else {
            // Audio: the exit button is hidden and the mic is disabled; handleCallConnected shows
            // and enables both once connected.
            mInMeetingView.setExitBtnVisibility(View.GONE);

            mInMeetingView.setAudioCallTitle(calleeName);
            mInMeetingView.setToolbarVisibility(View.GONE, false);
            mInMeetingView.setAudioCallDesc(R.string.hwmconf_ctd_calling);
            mInMeetingView.setAudioCallPageVisibility(View.VISIBLE);
            mInMeetingView.setMicBtnEnable(false);

            mInMeetingView.setParticipantBtnVisibility(View.GONE, false);

            // The encryption notice shows the calling variant now, and handleCallConnected swaps
            // in the connected variant.
            if (ConfUIConfig.getInstance().isEncryptCall()) {
                mInMeetingView.showEncryptCallInfo(Utils.getResContext()
                        .getString(com.huawei.cloudlink.permission.R.string.hwmconf_audio_encryption_calling));
            } else {
                mInMeetingView.showEncryptCallInfo("");
            }

            // 平板上切换扬声器
            if (LayoutUtil.isTablet(Utils.getApp())) {
                mInMeetingView.changeSpeaker();
            }
        }
        mInMeetingView.setShareBtnVisibility(View.GONE);
        // Keeps the screen in front of the lock screen. destroy and the trans-to-conf handler
        // release it.
        LayoutUtil.setFrontToLock(Utils.getApp(), mInMeetingView.getActivity());
    }

    @Override
    public void startCTDCallInitData(Intent intent) {
        // Builds the click-to-dial information page. It hides the normal call controls and shows a
        // calling description plus an optional number hint.
        if (intent == null) {
            return;
        }
        if (mInMeetingView != null) {
            String calleeName = intent.getStringExtra("subject");
            if (calleeName != null) {
                mInMeetingView.setAudioCallTitle(calleeName);
                mInMeetingView.setAudioCallTitle(calleeName);
            }

            mInMeetingView.setAudioCallPageVisibility(View.VISIBLE);
            mInMeetingView.setQosVisibility(View.GONE);
            mInMeetingView.setQosImgVisibility(View.GONE);
            mInMeetingView.setAudioCallDescVisibility(View.VISIBLE);
            mInMeetingView.setAudioCallDesc(com.huawei.cloudlink.permission.R.string.hwmconf_ctd_calling);
            mInMeetingView.setConfAudioCallToolBarVisibility(View.GONE);
            mInMeetingView.setConfHangUpBtnVisibility(View.GONE);
            mInMeetingView.seConfCtdHintVisibility(View.VISIBLE);

            // The ctdNumber extra is optional, and the hint is set only when the extra is present.
            String number = intent.getStringExtra("ctdNumber");
            if (number != null) {
                mInMeetingView.setConfCtdNumberHint(number);
            }

            mInMeetingView.setShareBtnVisibility(View.GONE);
            mInMeetingView.setConfToolbarEnable(false);
            mInMeetingView.setTransVideoBtnVisibility(View.GONE);
            mInMeetingView.setExitBtnVisibility(View.GONE);

            // The CTD page closes itself after 3000 ms. The view is read when the task runs, and
            // the task does nothing if a destroy before then has set mInMeetingView to null.
            new Handler().postDelayed(() -> {
                if (mInMeetingView != null) {
                    mInMeetingView.endCtd();
                }
            }, 3000);
            LayoutUtil.setFrontToLock(Utils.getApp(), mInMeetingView.getActivity());
        }
    }

    @Override
    public void returnCallInitData(Intent intent) {
        if (mInMeetingView != null) {
            // Returning to an ongoing video call re-attaches the local preview, which removes the
            // old one first, and then shows only the large video.
            if (PrivateNativeSDK.getPrivateCallApi().isVideoCall()) {
                SurfaceView localHideVV = RenderManager.getIns().getLocalHideView();
                // 回到应用后重新添加本地小窗口
                if (localHideVV != null) {
                    mInMeetingView.removeLocalVideoHideView();
                    LayoutUtil.addViewToContain(localHideVV, mInMeetingView.getLocalVideoHideView());
                }
                mInMeetingView.switchOnlyLargeVideo();
            }
            LayoutUtil.setFrontToLock(Utils.getApp(), mInMeetingView.getActivity());
        }
        // handleCallConnected runs even with no view because it checks for one itself. It rebuilds
        // the connected layout, restarts the timer and stops any tone.
        handleCallConnected();
    }

    @Override
    public void exit() {
        // Leaving the screen is allowed only for a connected call with a view.
        if (!PrivateNativeSDK.getPrivateCallApi().isCallConnected()) {
            HCLog.e(TAG, " exit call is not connected ");
            return;
        }

        if (mInMeetingView == null) {
            HCLog.e(TAG, " exit mInMeetingView is null ");
            return;
        }

        // Without float-window permission, a dialog asks for it and passes request code 117
        // through. With permission, the floating window is flagged for destroy and the screen
        // leaves.
        if (!FloatWindowsManager.getInstance().checkPermission(Utils.getApp())) {
            if (mInMeetingView != null) {
                mInMeetingView.showBaseDialog(
                    Utils.getResContext()
                        .getString(com.huawei.cloudlink.permission.R.string.hwmconf_apply_folat_win_permission_tip),
                    Utils.getResContext()
                        .getString(com.huawei.cloudlink.permission.R.string.hwmconf_dialog_confirm_btn_str),
                    (dialog, buttonWhich, value) -> {
                        // The view is read again when the button is pressed, not when the dialog
                        // was built.
                        Activity curActivity = mInMeetingView.getActivity();
                        FloatWindowsManager.getInstance().applyPermission(curActivity, 117);
                        dialog.dismiss();
                    });
            }
        } else {
            isNeedCreateFloat = true;
            mInMeetingView.finishOrGoHome();
        }
    }

    @Override
    public void onBackPressed() {
        // Before the call connects, back does nothing. Afterwards it behaves like exit.
        if (!PrivateNativeSDK.getPrivateCallApi().isCallConnected()) {
            return;
        }
        exit();

    }

    @Override
    public void destroy() {
        if (mInMeetingView != null) {
            // The lock-screen front setting is released while the view is still set.
            LayoutUtil.releaseFrontToLock(mInMeetingView.getActivity());
        }

        stopCallTimer();

        // The floating window is shown before the fields are cleared, and the flag is reset so it
        // shows only once. SDK and EventBus listeners are not touched here; removeListener handles
        // them.
        if (isNeedCreateFloat) {
            FloatWindowsManager.getInstance().showFloatWindow();
            isNeedCreateFloat = false;
        } else {
            HCLog.i(TAG, "not NeedCreateFloat");
        }
        mInMeetingView = null;
        callInfoModel = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeApplicationState(ApplicationState applicationState) {
        // Ignored unless the call is connected. BACKGROUND goes to the background handler, and any
        // other state is treated as foreground.
        if (!PrivateNativeSDK.getPrivateCallApi().isCallConnected()) {
            return;
        }

        HCLog.i(TAG, " subscribeApplicationState " + applicationState.getState());
        if (applicationState.getState() == ApplicationState.State.BACKGROUND) {
            handleEnterBackground();
            return;
        }
        handleEnterForeground();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeLocalVideoState(LocalViewState localViewState) {
        HCLog.i(TAG, " subscribeLocalVideoState isAdd: " + localViewState.isAdd());
        handleRefreshLocalView(localViewState.isAdd());
        // The sticky event is removed after it is handled, so a later registration does not
        // receive it again.
        EventBus.getDefault().removeStickyEvent(localViewState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberNsdkEvent(NsdkEvent nsdkEvent) {
        // Only an encrypt state of 0 is acted on: it turns encrypted mode on and hides the
        // participant and convert-to-video buttons. Other values leave the flag as it is.
        if (nsdkEvent.getEncrypVoipState() == 0) {
            ConfUIConfig.getInstance().setEncryptCall(true);
            if (mInMeetingView != null) {
                mInMeetingView.showEncryptCallInfo(Utils.getResContext()
                    .getString(com.huawei.cloudlink.permission.R.string.hwmconf_audio_encryption_connected));
                mInMeetingView.setParticipantBtnVisibility(View.GONE, false);
                mInMeetingView.setTransVideoBtnVisibility(View.GONE);
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberCallReachableEvent(CallReachableEvent callReachableEvent) {
        // An unreachable peer leads to two delayed steps. After 1000 ms, a video call gets a toast
        // and an audio call gets the unreachable description on its page. After 4000 ms the call
        // is ended if it still exists.
        if (!callReachableEvent.isReachable()) {
            ConfMsgHandler.getInstance().getGlobalHandler().postDelayed(() -> {
                if (PrivateNativeSDK.getPrivateCallApi().isVideoCall()) {
                    ToastBuilder.getInstance().setmContextReference(Utils.getApp())
                            .setmText(Utils.getResContext()
                                    .getString(com.huawei.cloudlink.permission.R.string.hwmconf_call_unreachable))
                            .setmDuration(3000)
                            .showToast();
                } else {
                    if (mInMeetingView != null) {
                        mInMeetingView.setAudioCallDescVisibility(View.VISIBLE);
                        mInMeetingView.setAudioCallDesc(com.huawei.cloudlink.permission.R.string.hwmconf_call_unreachable);
                    }
                }
            }, 1000);

            ConfMsgHandler.getInstance().getGlobalHandler().postDelayed(() -> {
                if (PrivateNativeSDK.getPrivateCallApi().isInCall()) {
                    // endCall returns early without a view, so if the screen was destroyed within
                    // the 4000 ms the SDK call is not ended here.
                    endCall();
                }
            }, 4000);
        }
        // The sticky event is removed even when reachable, so each event is handled only once.
        EventBus.getDefault().removeStickyEvent(callReachableEvent);
    }

    /**
     * Set on entering the background with float permission, and consumed by the next foreground
     * event during a video call.
     */
    private boolean isNeedRestoreView = false;

    private void handleEnterBackground() {
        HCLog.i(TAG, " handleEnterBackground ");
        // Without float permission nothing happens, and no restore is flagged.
        if (!FloatWindowsManager.getInstance().checkPermission(Utils.getApp())) {
            return;
        }
        isNeedRestoreView = true;
        handleRefreshLocalView(true);
    }

    private void handleEnterForeground() {
        HCLog.i(TAG, " handleEnterForeground ");
        // Restores views only for a video call with a view and a pending restore flag. The flag is
        // cleared before the work, so a repeated foreground event does not restore twice.
        if (!PrivateNativeSDK.getPrivateCallApi().isVideoCall()) {
            return;
        }

        if (mInMeetingView == null) {
            return;
        } else if (!isNeedRestoreView) {
            return;
        } else {
            isNeedRestoreView = false;
        }

        BaseFragment curFragment = mInMeetingView.getCurrentFragment();
        if (curFragment == null) {
            Log.e(TAG, " handleEnterForeground curFragment is null ");
            return;
        }
        // Rendering control 1 is turned off while the fragment re-attaches its views and the local
        // preview is re-added, then turned back on.
        RenderManager.getIns().controlRender(1, false);
        //进入前台后重新attach本地和远端视图
        curFragment.restoreView();
        handleRefreshLocalView(true);
        RenderManager.getIns().controlRender(1, true);
    }

    @Override
    public void showFloatWindow() {

    }
}
