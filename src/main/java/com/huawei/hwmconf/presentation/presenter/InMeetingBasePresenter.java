/*
 * Shows the in-meeting prompts shared by the meeting screens, and closes the screen when the
 * conference or the call ends. The constructor registers four SDK notification callbacks, and they
 * stay registered until onDestroy removes the same instances. Invitations to unmute, to turn on
 * the camera or to share the screen become dialogs on the activity that HCActivityManager reports
 * as current, and only when that activity is an InMeetingBaseActivity. Mic and camera invitations
 * that arrive in audio or video float mode are skipped at notification time. onResume replays any
 * invitations recorded in FloatWindowsManager. Dialog buttons record the click, answer the SDK or
 * change local devices, and call ConfRouter.returnToConf when the dialog sits on an in-meeting
 * screen other than InMeetingActivity.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.Button;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.eventbus.InviteShareState;
import com.huawei.hwmconf.presentation.hicar.HiCarInMeetingActivity;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.view.InMeetingBaseView;
import com.huawei.hwmconf.presentation.view.activity.BlackActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfCtrlNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateConfCallNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.InviteOpenMicType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.CallRecordInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.InviteShareResult;

import org.greenrobot.eventbus.EventBus;

public class InMeetingBasePresenter implements Presenter {
    static final String TAG = InMeetingBasePresenter.class.getSimpleName();

    /**
     * View that is told to close itself when the meeting or call ends, and that shows the toast
     * when rejecting a share fails. Every use checks it for null first.
     */
    private InMeetingBaseView mInMeetingBaseView;

    /**
     * 会议相关通知
     */
    private ConfMgrNotifyCallback mBaseConfMgrNotifyCallback = new ConfMgrNotifyCallback() {
        // Only conference-end notifications are handled here. The reason and info go to
        // handleConfEnded, which is protected so a subclass can override it. The conference id is
        // dropped.
        @Override
        public void onConfEndedNotify(SDKERR reason, String conferenceId, ConfEndInfo info) {
            handleConfEnded(reason, info);
        }
    };

    /**
     * 呼叫结束通知
     */
    private PrivateConfCallNotifyCallback mBasePrivateConfCallNotifyCallback =
            new PrivateConfCallNotifyCallback() {
                @Override
                public void onEndCallNotify(CallRecordInfo info) {
                    // Any ended call closes the screen through handleCallEnded, whatever the
                    // record info holds.
                    handleCallEnded(info);
                }
            };

    /**
     * 邀请打开麦克风、邀请打开摄像头通知
     */
    private ConfStateNotifyCallback mBaseConfStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onInviteOpenMicNotify(boolean isOpen, InviteOpenMicType openType, int inviterUserId) {
            HCLog.i(TAG, "onInviteOpenMicNotify isOpen : " + isOpen
                    + " openType : " + openType + " inviterUserId : " + inviterUserId);
            // A close request (isOpen false) is ignored, and so is any request while the audio or
            // video floating window is active. No dialog is raised from this point;
            // doFloatWindowLogic on resume handles invitations that FloatWindowsManager has
            // recorded.
            if (isOpen && !FloatWindowsManager.getInstance().isAudioFloatMode()
                    && !FloatWindowsManager.getInstance().isVideoFloatMode()) {
                handleInviteOpenMicRequest(openType, inviterUserId);
            }
        }

        @Override
        public void onInviteOpenCameraNotify(boolean isOpen, int inviterUserId) {
            HCLog.i(TAG, "onInviteOpenCameraNotify isOpen : " + isOpen + " inviterUserId : " + inviterUserId);
            // The camera invitation goes on only when the local camera is currently off. If the
            // camera is already on, or a floating window is active, the request is dropped here.
            if (isOpen && NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_OFF
                    && !FloatWindowsManager.getInstance().isAudioFloatMode()
                    && !FloatWindowsManager.getInstance().isVideoFloatMode()) {
                handleInviteOpenCameraRequest(inviterUserId);
            }
        }
    };

    /**
     * 会控相关通知
     */
    private ConfCtrlNotifyCallback mBaseConfCtrlNotifyCallback = new ConfCtrlNotifyCallback() {
        /**
         *  被邀请屏幕共享的通知，收到该通知后，可以弹框接受共享
         * @param isInviteShare 是否被邀请共享
         */
        @Override
        public void onInviteShareNotify(boolean isInviteShare) {
            // Both true and false arrive here, but handleInviteShare only acts on true.
            handleInviteShare(isInviteShare);
        }

    };

    /**
     * Field initializers have already created the four callback objects when this body runs, so
     * registration never passes null. Each registration lasts until onDestroy removes the same
     * instance.
     */
    public InMeetingBasePresenter(InMeetingBaseView mInMeetingBaseView) {
        this.mInMeetingBaseView = mInMeetingBaseView;
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(mBaseConfMgrNotifyCallback);
        PrivateNativeSDK.getPrivateCallApi().addPrivateCallNotifyCallback(mBasePrivateConfCallNotifyCallback);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mBaseConfStateNotifyCallback);
        NativeSDK.getConfCtrlApi().addConfCtrlNotifyCallback(mBaseConfCtrlNotifyCallback);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {
        // Each resume replays any mic, camera or share invitation stored in FloatWindowsManager.
        doFloatWindowLogic();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Removal uses the exact instances registered in the constructor, one for one, so each
        // removal matches its registration.
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(mBaseConfMgrNotifyCallback);
        PrivateNativeSDK.getPrivateCallApi().removePrivateCallNotifyCallback(mBasePrivateConfCallNotifyCallback);
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(mBaseConfStateNotifyCallback);
        NativeSDK.getConfCtrlApi().removeConfCtrlNotifyCallback(mBaseConfCtrlNotifyCallback);
    }

    /**
     * The screen is closed whatever the reason is. The reason is only logged and info is unused
     * here, so a subclass can override this method to use them.
     */
    protected void handleConfEnded(SDKERR reason, ConfEndInfo info) {
        HCLog.i(TAG," handleConfEnded reason: " + reason);
        if (mInMeetingBaseView != null) {
            mInMeetingBaseView.finishUi();
        }
    }

    protected void handleCallEnded(CallRecordInfo info) {
        HCLog.i(TAG," handleCallEnded ");
        if (mInMeetingBaseView != null) {
            mInMeetingBaseView.finishUi();
        }
    }

    /**
     * 处理悬浮窗期间暂存的邀请操作
     */
    private void doFloatWindowLogic() {
        // The inviter id is read once and used for both the mic replay and the camera replay, so
        // both rely on one stored user id.
        InviteOpenMicType micType = FloatWindowsManager.getInstance().getInviteMicOperation();
        int inviterUserId = FloatWindowsManager.getInstance().getInviterUserId();
        // A null type means no mic invitation is pending. After the dialog is handled, the stored
        // type is cleared so the next resume does not show it again.
        if (micType != null) {
            handleInviteOpenMicRequest(micType, inviterUserId);
            FloatWindowsManager.getInstance().setInviteMicOperation(null);
        }

        // The camera flag is cleared right after replay, for the same reason as the mic type.
        if (FloatWindowsManager.getInstance().isInviteCamera()) {
            handleInviteOpenCameraRequest(inviterUserId);
            FloatWindowsManager.getInstance().setInviteCamera(false);
        }

        // The share flag is cleared only when the current activity is an InMeetingBaseActivity.
        // Otherwise it stays set, and a later resume tries the dialog again.
        if (FloatWindowsManager.getInstance().isInviteShare()) {
            Activity currentActivity = HCActivityManager.getInstance().getCurActivity();
            if (currentActivity instanceof InMeetingBaseActivity) {
                InMeetingBaseActivity inMeetingBaseActivity = (InMeetingBaseActivity) currentActivity;
                showInviteShareDialog(inMeetingBaseActivity);
                FloatWindowsManager.getInstance().setInviteShare(false);
            }
        }

        // Runs after the flags are cleared, so the indicator reflects only what is still pending.
        FloatWindowsManager.getInstance().refreshInviteOperateImageVisibility();
    }

    /**
     *
     * handleInviteOpenMicRequest
     *
     * @param inviteOpenMicType InviteOpenMicType
     * @param inviterUserId int
     */
    public void handleInviteOpenMicRequest(InviteOpenMicType inviteOpenMicType, final int inviterUserId) {
        HCLog.i(TAG, "Enter handleInviteOpenMicRequest ");
        // dealChoice marks roll-call and chair invitations, which replace an invite dialog already
        // showing. Common and mute-all invitations leave an existing dialog alone.
        boolean dealChoice = false;
        Activity currentActivity = HCActivityManager.getInstance().getCurActivity();
        // A BlackActivity on top is finished first, and the whole request is retried after 1000 ms
        // on the global handler. If a BlackActivity is still current then, the cycle repeats. The
        // dialog appears only once a different activity is current.
        if (currentActivity instanceof BlackActivity) {
            currentActivity.finish();
            HCLog.i(TAG, "handleInviteOpenMicRequest activity instanceof BlackActivity finish");
            final InviteOpenMicType micType = inviteOpenMicType;
            ConfMsgHandler.getInstance().getGlobalHandler().postDelayed(() -> {
                HCLog.i(TAG, "recall handleInviteOpenMicRequest ");
                handleInviteOpenMicRequest(micType, inviterUserId);
            }, 1000);
            return;
        } else if (currentActivity instanceof InMeetingBaseActivity) {
            // The unmute text is the default, so a type outside the four listed below still gets a
            // dialog with this text and dealChoice false.
            String message = Utils.getResContext().getString(R.string.hwmconf_host_require_unmute);
            if (inviteOpenMicType == InviteOpenMicType.OPEN_MIC_COMMON
                    || inviteOpenMicType == InviteOpenMicType.OPEN_MIC_MUTE_ALL) {
                message = Utils.getResContext().getString(R.string.hwmconf_host_require_unmute);
            } else if (inviteOpenMicType == InviteOpenMicType.OPEN_MIC_ROLLCALL) {
                message = Utils.getResContext().getString(R.string.hwmconf_participant_receive_give_floor_require);
                dealChoice = true;
            } else if (inviteOpenMicType == InviteOpenMicType.OPEN_MIC_CHAIR) {
                message = Utils.getResContext().getString(R.string.hwmconf_shift_host_unmute_require);
                dealChoice = true;
            }

            showInviteOpenMicDialog(message, (InMeetingBaseActivity) currentActivity, dealChoice, inviterUserId,
                    inviteOpenMicType);
        } else {
            // Any other activity drops the request without a retry, and nothing is stored for
            // later.
            HCLog.i(TAG, "skip handleInviteOpenMicRequest not in InMeetingBaseActivity");
        }
    }

    private void showInviteOpenMicDialog(String message, InMeetingBaseActivity inMeetingBaseActivity,
            boolean dealChoice, int inviterUserId, InviteOpenMicType inviteOpenMicType) {
        HCLog.i(TAG, "Enter showInviteOpenMicDialog inviteOpenMicType ： " + inviteOpenMicType);
        if (inMeetingBaseActivity == null) {
            HCLog.e(TAG, " showInviteOpenMicDialog return inMeetingBaseActivity is null");
            return;
        }

        // Example: a roll-call invitation (dealChoice true) arrives while a common unmute dialog
        // is open. That dialog is closed and the roll-call one is shown. If a common invitation
        // arrives while any invite dialog is open, the method returns and keeps the existing
        // dialog.
        if (dealChoice && inMeetingBaseActivity.isInviteOpenMicDialogShowing()) {
            inMeetingBaseActivity.hideInviteOpenMicDialog();
        } else if ((!dealChoice) && inMeetingBaseActivity.isInviteOpenMicDialogShowing()) {
            HCLog.i(TAG, "remain showing Dialog");
            return;
        }

        // Reached when no dialog is showing, or when dealChoice has already hidden it. Hiding here
        // ensures only one invite dialog exists before the new one is shown.
        inMeetingBaseActivity.hideInviteOpenMicDialog();

        inMeetingBaseActivity.showInviteOpenMic("", message,
                Utils.getResContext().getString(R.string.hwmconf_keep_mute),
                (Dialog dialog, Button tips, int which) -> {
                    HCLog.i(TAG, "refuseOpenMic");
                    Foundation.getUTHandle().addUTUiUserClick("", "ask_to_unmute_cancel", null);
                    // For mute-all invitations no refusal is sent to the SDK; the dialog is only
                    // closed. Other types report the refusal for the inviter's user id, and a
                    // failure is only logged.
                    if (inviteOpenMicType != InviteOpenMicType.OPEN_MIC_MUTE_ALL) {
                        NativeSDK.getConfCtrlApi().refuseOpenMic(inviterUserId, new SdkCallback<Void>() {
                            @Override
                            public void onSuccess(Void result) {
                                HCLog.i(TAG, " refuseOpenMic onSuccess");
                            }

                            @Override
                            public void onFailed(SDKERR reason) {
                                HCLog.e(TAG, " refuseOpenMic onFailed error " + reason);
                            }
                        });
                    }
                    dialog.dismiss();
                }, Utils.getResContext().getString(R.string.hwmconf_cancel_mute),
                (Dialog dialog, Button tips, int which) -> {
                    HCLog.i(TAG, "unMuteMicrophone");
                    Foundation.getUTHandle().addUTUiUserClick("", "ask_to_unmute_confirm", null);
                    // Passing false unmutes the local microphone. ConfRouter.returnToConf is also
                    // called when the dialog is on an in-meeting screen other than
                    // InMeetingActivity.
                    NativeSDK.getDeviceMgrApi().muteMicrophone(false);
                    if (!(inMeetingBaseActivity instanceof InMeetingActivity)) {
                        ConfRouter.returnToConf();
                    }
                    dialog.dismiss();
                });
    }

    /**
     *
     * handleInviteOpenCameraRequest
     *
     * @param inviterUserId int
     */
    public void handleInviteOpenCameraRequest(final int inviterUserId) {
        HCLog.i(TAG, "handleInviteOpenCameraRequest ");
        Activity currentActivity = HCActivityManager.getInstance().getCurActivity();
        // Unlike the mic path, there is no BlackActivity retry here. Any activity that is not an
        // in-meeting screen drops the request.
        if (!(currentActivity instanceof InMeetingBaseActivity)) {
            HCLog.i(TAG, "skip handleInviteOpenCameraRequest not in InMeetingBaseActivity");
            return;
        }
        InMeetingBaseActivity inMeetingBaseActivity = (InMeetingBaseActivity) currentActivity;
        // Any open camera dialog is closed first, so a new invitation always replaces the previous
        // one.
        inMeetingBaseActivity.hideInviteOpenCameraDialog();
        inMeetingBaseActivity.showInviteOpenCamera("",
                Utils.getResContext().getString(R.string.hwmconf_host_require_open_video),
                Utils.getResContext().getString(R.string.hwmconf_keep_closed),
                (Dialog dialog, Button tips, int which) -> {
                    HCLog.i(TAG, "refuseOpenCamera");
                    Foundation.getUTHandle().addUTUiUserClick("", "ask_to_open_camera_cancel", null);
                    // The refusal is always sent here, unlike the mic path, where mute-all skips
                    // it.
                    NativeSDK.getConfCtrlApi().refuseOpenCamera(inviterUserId, new SdkCallback<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            HCLog.i(TAG, "refuseOpenCamera onSuccess");
                        }

                        @Override
                        public void onFailed(SDKERR reason) {
                            HCLog.e(TAG, "refuseOpenCamera onFailed error " + reason);
                        }
                    });
                    dialog.dismiss();
                }, Utils.getResContext().getString(R.string.hwmconf_open_video),
                (Dialog dialog, Button tips, int which) -> {
                    HCLog.i(TAG, "openCamera");
                    Foundation.getUTHandle().addUTUiUserClick("", "ask_to_open_camera_confirm", null);
                    // The check below uses currentActivity as captured when the request arrived,
                    // not the activity current at click time.
                    NativeSDK.getDeviceMgrApi().openCamera(true);
                    if (!(currentActivity instanceof InMeetingActivity)) {
                        ConfRouter.returnToConf();
                    }
                    dialog.dismiss();
                });
    }

    /**
     *
     * handleInviteShare
     *
     * @param isInviteShare 是否被邀请共享
     */
    private void handleInviteShare(boolean isInviteShare) {
        HCLog.i(TAG," onInviteShareNotify isInviteShare: " + isInviteShare);
        // A true invitation is dropped when TupConfig reports that screen sharing is not needed,
        // or when the HiCar current activity is a HiCarInMeetingActivity. The HiCar check reads a
        // separate slot from getCurActivity.
        if (isInviteShare && (!TupConfig.isNeedScreenShare() ||
                HCActivityManager.getInstance().getHiCarCurActivity() instanceof HiCarInMeetingActivity)) {
            HCLog.i(TAG, "not need screen share or is HiCar. isInviteShare: " + isInviteShare);
            return;
        }

        Activity curActivity = HCActivityManager.getInstance().getCurActivity();
        // Four conditions must all hold: the user is invited, the current activity is an
        // in-meeting screen, isForegroundHideFloatView is true, and the app is alive. If any
        // fails, the invitation is dropped here with no retry.
        if (isInviteShare && curActivity instanceof InMeetingBaseActivity
                && ConfUIConfig.getInstance().isForegroundHideFloatView()
                && DeviceUtil.isAppAlive(Utils.getApp())) {
            showInviteShareDialog((InMeetingBaseActivity) curActivity);
        }
    }

    private void showInviteShareDialog(InMeetingBaseActivity inMeetingBaseActivity) {
        if (inMeetingBaseActivity == null) {
            HCLog.e(TAG, " showInviteShareDialog return confBaseActivity is null");
            return;
        }

        // Hiding first keeps a single share dialog when invitations repeat.
        inMeetingBaseActivity.hideInviteShareDialog();
        inMeetingBaseActivity.showInviteShareDialog("",
                Utils.getResContext().getString(R.string.hwmconf_invited_to_share),
                Utils.getResContext()
                        .getString(com.huawei.cloudlink.permission.R.string.hwmconf_invited_to_share_reject),
                (Dialog dialog, Button tips, int which) -> {
                    Foundation.getUTHandle().addUTUiUserClick("Participant",
                            "item_answer_screen_share_cancel", null);
                    // The dialog is closed before the reject request is sent. Any failure is
                    // reported later as a toast from doRejectInviteShare.
                    dialog.dismiss();
                    // 0 is passed as the disableAnnotation argument.
                    doRejectInviteShare(0);
                }, Utils.getResContext()
                        .getString(com.huawei.cloudlink.permission.R.string.hwmconf_invited_to_share_accept),
                (Dialog dialog, Button tips, int which) -> {
                    Foundation.getUTHandle().addUTUiUserClick("Participant", "item_answer_screen_share_confirm",
                            null);
                    dialog.dismiss();
                    // Accepting makes no SDK call here. It posts a sticky InviteShareState(true,
                    // false) on the default EventBus, which a subscriber that registers later
                    // still receives. Before that, it calls returnToConf when the screen is not
                    // InMeetingActivity.
                    if (!(inMeetingBaseActivity instanceof InMeetingActivity)) {
                        ConfRouter.returnToConf();
                    }
                    EventBus.getDefault().postSticky(new InviteShareState(true, false));
                });
    }

    /**
     * Sends a refusal of the share invitation. Success is only logged; failure leads to a toast.
     */
    private void doRejectInviteShare(int disableAnnotation) {
        HCLog.i(TAG, "doRejectInviteShare");
        NativeSDK.getConfCtrlApi().answerInviteShare(false, disableAnnotation, new SdkCallback<InviteShareResult>() {
            @Override
            public void onSuccess(InviteShareResult data) {
                HCLog.i(TAG, "answerInviteShare success isAccept: false");
            }

            @Override
            public void onFailed(SDKERR reason) {
                HCLog.i(TAG,"answerInviteShare failed isAccept: false");
                // The message is chosen in order: the factory text for the reason, then the
                // generic reject-failure text if that is empty. The timeout text overrides both
                // when the reason is SDK_CONFCTRL_TIMEOUT. Example: a timeout with a non-empty
                // factory message still shows the timeout text.
                String errorTipMsg = ErrorMessageFactory.create(reason);
                if (StringUtil.isEmpty(errorTipMsg)) {
                    errorTipMsg = Utils.getResContext()
                            .getString(com.huawei.cloudlink.permission.R.string.hwmconf_reject_invited_share_fail_tips);
                }
                if (reason == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    errorTipMsg = Utils.getResContext()
                            .getString(com.huawei.cloudlink.permission.R.string.hwmconf_reject_invited_share_timeout_tips);
                }

                // The toast gets 5000 as its duration and is centered. Nothing is shown if the
                // view is null.
                if (mInMeetingBaseView != null) {
                    mInMeetingBaseView.showToast(errorTipMsg,
                            5000, Gravity.CENTER);
                }
            }
        });

    }
}
