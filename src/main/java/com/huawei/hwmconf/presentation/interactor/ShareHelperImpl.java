/*
 * Runs the in-meeting screen share button, from the first tap to the end of a share. A tap goes
 * onClickShare → checkShareMode (warning dialogs by share mode) → doClickShare (casting conflict,
 * data conference readiness, co-host self-invite) → shareAction (stop, start, or deal with another
 * sharer) → onClickStartScreenShare, which asks for the overlay permission and then the screen
 * capture permission. If the data conference is not ready, the tap is parked on joinTimer until an
 * SDK connect event resumes it or a 10-second timeout reports failure. Start and stop events from
 * ConfMsgHandler update the button and float window. addListener and removeListener must be called
 * as a pair. After destroy the view is null and each view step becomes a no-op.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.widget.Button;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmbiz.setting.api.impl.PrivateConfigImpl;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmcommonui.ui.popup.dialog.checkbox.CheckboxDialog;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.hicar.HiCarInMeetingActivity;
import com.huawei.hwmconf.presentation.util.TimerUtil;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.sdk.common.IViewDataObserver;
import com.huawei.hwmconf.sdk.constant.DataConfConstant;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.ConfShareUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfShareNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.DataConfManager;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfShareMode;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareConnectStatus;
import com.huawei.hwmsdk.model.result.InviteShareResult;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.security.SecureRandom;
import java.util.Timer;
import java.util.TimerTask;

public class ShareHelperImpl implements ShareHelper, IViewDataObserver {
    static final String TAG = ShareHelperImpl.class.getSimpleName();

    /**
     * View this helper drives; destroy sets it to null, so each use checks it first.
     */
    InMeetingView mInMeetingView;

    /**
     * Pending wait for the data conference, guarded by this object's monitor; non-null means a
     * share tap is parked until the connection succeeds or the 10-second task fires.
     */
    private Timer joinTimer;

    /**
     * Only SHARE_CONNECTED_SUCCESS matters: it resumes a tap parked by waitJoinDataConf; other
     * statuses are ignored.
     */
    private final ConfShareNotifyCallback mConfShareNotifyCallback = new ConfShareNotifyCallback() {
        @Override
        public void onShareConnectStatusChanged(ShareConnectStatus status) {
            if (status == ShareConnectStatus.SHARE_CONNECTED_SUCCESS) {
                handleContinueShare();
            }
        }
    };

    /**
     * Keeps the lock icon in step with the user's own share mode, and ends an active share when
     * sharing becomes unsupported.
     */
    private ConfStateNotifyCallback confStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onSelfShareModeChanged(ConfShareMode shareMode) {
            if (mInMeetingView != null) {
                mInMeetingView.setShareLockStatus(shareMode == ConfShareMode.MODE_NOT_SUPPORT_SHARE);
            }

            // Stops only a share that is running; when not sharing, a mode change just updates the
            // lock icon and shows no dialog.
            if (NativeSDK.getConfShareApi().getSharingInfo().getIsSharing() && shareMode
                    == ConfShareMode.MODE_NOT_SUPPORT_SHARE) {
                HCLog.i(TAG, "Stop sharing cause share mode changed to MODE_NOT_SUPPORT_SHARE");
                NativeSDK.getConfShareApi().stopShare();
                ConfUI.getiBaseDailogHandle()
                        .promptDialog(Utils.getResContext().getString(com.huawei.hwmmobileconfui.R.string.hwmconf_swindle_warn),
                                Utils.getResContext().getString(com.huawei.hwmmobileconfui.R.string.hwmconf_shared_alarms),
                                Utils.getResContext().getString(com.huawei.hwmmobileconfui.R.string.hwmconf_conflict_i_know),
                                new ButtonParams.OnDialogButtonClick() {
                                    @Override
                                    public void onClick(Dialog dialog, Button button, int index) {
                                        dialog.dismiss();
                                    }
                                }, HCActivityManager.getActivityStack().peek());
            }
        }
    };

    public ShareHelperImpl(InMeetingView view) {
        mInMeetingView = view;
    }

    /**
     * Checks and clears joinTimer under the same lock the timer task uses, so exactly one of this
     * callback and the timeout handles a parked tap. With no timer pending (no parked tap, or it
     * already timed out), the connect event is ignored. shareAction runs outside the lock.
     */
    private void handleContinueShare() {
        synchronized (this) {
            if (null == joinTimer) {
                return;
            }
            stopJoinDataConfTimer();
        }
        shareAction();
    }

    private TimerUtil timer = null;

    /**
     * Purges and cancels the timer and resets it to null, so calling this again does nothing.
     */
    private void stopTimer() {
        HCLog.i(TAG, " enter stopTimer ");
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
    }

    private void createScreenShareFloatWindow() {
        HCLog.i(TAG, " enter createScreenShareFloatWindow ");
        // Runs later on the global handler and checks the sharing state again there, so no window
        // is created if sharing stopped in the meantime.
        ConfMsgHandler.getInstance().getGlobalHandler().post(() -> {
            if (NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
                FloatWindowsManager.getInstance()
                        .createScreenShareFloatWindow(Utils.getResContext());
            }
        });
    }

    /**
     * Registers for the start and stop view events plus the two SDK callbacks; removeListener
     * removes these same three registrations.
     */
    @Override
    public void addListener() {
        HCLog.i(TAG, " addListener " + this);
        registerListenerService();
        NativeSDK.getConfShareApi().addConfShareNotifyCallback(mConfShareNotifyCallback);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateNotifyCallback);
    }

    @Override
    public void removeListener() {
        HCLog.i(TAG, " removeListener " + this);
        unRegisterListenService();
        NativeSDK.getConfShareApi().removeConfShareNotifyCallback(mConfShareNotifyCallback);
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateNotifyCallback);
    }

    /**
     * If there is no view, or a call or conference is active, reopens InMeetingActivity through a
     * one-shot PendingIntent from the application context; otherwise it only finishes the current
     * view.
     */
    private void bringTaskBackToFront() {
        // no view, in call or in conference
        if (null == mInMeetingView || PrivateNativeSDK.getPrivateCallApi().isInCall()
                || NativeSDK.getConfMgrApi().isInConf()) {
            Intent i = new Intent(Utils.getApp(), InMeetingActivity.class);
            // NEW_TASK is required because the activity is started from the application context,
            // not from an activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Uses a random request code in the range 0 to 99; FLAG_ONE_SHOT lets the intent be
            // sent only once.
            PendingIntent pendingIntent = PendingIntent
                    .getActivity(Utils.getApp(), new SecureRandom().nextInt(100), i,
                            PendingIntent.FLAG_ONE_SHOT);
            try {
                // If the intent was cancelled, the failure is only logged and nothing is shown.
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                HCLog.e(TAG, e.toString());
            }
        } else {
            mInMeetingView.justFinish();
        }
    }

    @Override
    public void onClickShare() {
        // Entry point for the share button; it does nothing without a view.
        if (null == mInMeetingView) {
            HCLog.e(TAG, " onClickShare mInMeetingView is null ");
            return;
        }

        if (isNeedShowUnAllowShareTips()) {
            HCLog.i(TAG, "onClickShare,  unAllow to share.");
            String tips = "";
            // The tip text depends on whether the conference supports invite-to-share.
            if (NativeSDK.getConfStateApi().getConfSupportInviteShare()) {
                tips = Utils.getResContext().getString(R.string.hwmconf_unallow_share_tips);
            } else {
                tips = Utils.getResContext().getString(R.string.hwmconf_unallow_share_success_nosupprot_inviteshare);
            }
            mInMeetingView.showToast(tips, 1, Gravity.CENTER);
            return;
        }

        checkShareMode();
    }

    /**
     * Runs once the share-mode checks pass. Outcomes: a casting conflict shows a toast; a
     * connected data conference leads to shareAction, after a self-invite for a co-host when
     * needed; otherwise a 10-second waiting toast appears and the tap is parked by
     * waitJoinDataConf.
     */
    final void doClickShare() {
        // handle casting conflict
        if (ConfUIConfig.getInstance().isCasting()) {
            HCLog.i(TAG, "onClickShare while casting");
            String tips = Utils.getResContext()
                    .getString(com.huawei.hwmmobileconfui.R.string.hwmconf_wirelessdisplay_conflict_toast);
            if (mInMeetingView != null) {
                mInMeetingView.showToast(tips, 1, Gravity.CENTER);
            }
            return;
        }
        // The data conference counts as ready only when it is joined and not disconnected;
        // otherwise the tap waits.
        if (DataConfManager.getIns().isDataConfJoined() && !DataConfManager.getIns().isDisconnected()) {
            // A host goes straight to shareAction. A co-host in a share-locked conference that
            // supports invite-to-share, and who is not yet invited, first invites itself.
            if (NativeSDK.getConfStateApi().getConfSupportInviteShare()
                    && NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_COHOST
                    && NativeSDK.getConfStateApi().getConfIsShareLocked() && !NativeSDK.getConfStateApi().getSelfIsInviteShare()) {
                // Falls back to user id 0 when the constant info is missing.
                int selfUserId = 0;
                SelfConstantInfo selfConstantInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
                if (selfConstantInfo != null) {
                    selfUserId = selfConstantInfo.getUserId();
                }
                NativeSDK.getConfCtrlApi().inviteShare(selfUserId,true, new SdkCallback<InviteShareResult>() {
                    @Override
                    public void onSuccess(InviteShareResult result) {
                        HCLog.i(TAG, "Sharing initiated by the co-host,inviteShare success");
                        shareAction();
                    }

                    @Override
                    public void onFailed(SDKERR error) {
                        HCLog.i(TAG, "Sharing initiated by the co-host, inviteShare failed, reCode\uff1a" + error);
                        if (null == mInMeetingView) {
                            HCLog.e(TAG, "mInMeetingView is null.");
                            return;
                        }
                        // Only a timeout shows a toast; other errors are logged and the tap ends
                        // silently.
                        if (error == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                            String timeout = Utils.getResContext()
                                    .getString(R.string.hwmconf_poor_network_share_time_out);
                            mInMeetingView.showToast(timeout, 2000,
                                    Gravity.CENTER);
                        }
                    }
                });
                return;
            }

            shareAction();
        } else {
            // The 10000 ms toast length matches the 10000 ms delay of the join timer.
            ConfMsgHandler.getInstance().getGlobalHandler().post(() ->
                    ToastBuilder.getInstance().setmContextReference(Utils.getApp())
                            .setmText(Utils.getResContext().getString(R.string.hwmconf_prepare_share_waiting))
                            .setmDuration(10000)
                            .showToast());
            waitJoinDataConf();
        }
    }

    /**
     * True only when all four hold: not host or co-host, sharing locked, not invited, and not
     * already sharing. For example, a locked attendee who is not invited and not sharing gets true
     * and sees the tip. The same attendee while sharing gets false, so they can still stop their
     * share.
     */
    private boolean isNeedShowUnAllowShareTips() {
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean isSpecialRole = selfRole == ConfRole.ROLE_COHOST
                || selfRole == ConfRole.ROLE_HOST;
        boolean isNeedShowTips = !isSpecialRole && NativeSDK.getConfStateApi().getConfIsShareLocked()
                && !NativeSDK.getConfStateApi().getSelfIsInviteShare()
                && !NativeSDK.getConfShareApi().getSharingInfo().getIsSharing();
        return isNeedShowTips;
    }

    /**
     * Checks permission again because this can run later, after an invite reply or a connect
     * event. If the user is sharing, it stops the share. If nobody is sharing, it starts one.
     * Otherwise a host or co-host confirms a takeover in a dialog, and anyone else gets a toast
     * naming the sharer.
     */
    private void shareAction() {
        if (isNeedShowUnAllowShareTips()) {
            if (null != mInMeetingView) {
                String tips = "";
                if (NativeSDK.getConfStateApi().getConfSupportInviteShare()) {
                    tips = Utils.getResContext().getString(R.string.hwmconf_unallow_share_tips);
                } else {
                    tips = Utils.getResContext().getString(R.string.hwmconf_unallow_share_success_nosupprot_inviteshare);
                }
                mInMeetingView.showToast(tips, 1,
                                         Gravity.CENTER);
            }
            return;
        }

        if (NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            NativeSDK.getConfShareApi().stopShare();
        } else if (!ConfShareUtil.isOtherSharing() && NativeSDK.getConfShareApi().getSharingUserInfo().getUserId() == 0) {
            onClickStartScreenShare();
        } else {
            if (null == mInMeetingView) {
                HCLog.e(TAG, "mInMeetingView is null.");
                return;
            }

            ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
            boolean hasRight = selfRole == ConfRole.ROLE_COHOST
                    || selfRole == ConfRole.ROLE_HOST;
            if (hasRight) {
                mInMeetingView.showBaseDialog(Utils.getResContext().getString(R.string.hwmconf_other_sharing_dialog_tip),
                        Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str), (dialog, button, index) -> {
                            dialog.dismiss();
                            // The dialog is dismissed before the permission flow starts, so the
                            // permission screens are not placed behind it.
                            onClickStartScreenShare();
                        });
                return;
            }

            mInMeetingView.showToast(String.format(
                    Utils.getResContext().getString(R.string.hwmconf_other_sharing_tips), NativeSDK.getConfShareApi().getSharingUserInfo().getName()),
                    2000, Gravity.CENTER);
        }
    }

    /**
     * Repeats the lock and other-sharer checks because this entry point is separate from the tap
     * flow. A host or co-host may start over another sharer. The SDK result is ignored, so this
     * method changes no UI on success or failure.
     */
    @Override
    public void startShareScreen(Intent data) {
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean hasRight = selfRole == ConfRole.ROLE_COHOST
                || selfRole == ConfRole.ROLE_HOST;
        if (NativeSDK.getConfStateApi().getConfIsShareLocked() && !hasRight
                && !NativeSDK.getConfStateApi().getSelfIsInviteShare()) {
            HCLog.i(TAG, "Meeting share is locked, can not start sharing");
            return;
        }
        if (ConfShareUtil.isOtherSharing() || NativeSDK.getConfShareApi().getSharingUserInfo()
                .getUserId() != 0) {
            if (!hasRight) {
                if (null != mInMeetingView) {
                    mInMeetingView.showToast(String.format(
                            Utils.getResContext().getString(R.string.hwmconf_other_sharing_tips),
                            NativeSDK.getConfShareApi().getSharingUserInfo().getName()),
                            2000, Gravity.CENTER);
                }
                return;
            }
        }

        NativeSDK.getConfShareApi().startShareScreen(data, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                // ignore
            }

            @Override
            public void onFailed(SDKERR error) {
                // ignore
            }
        });
    }

    /**
     * Cancelling joinTimer means a later connect event will not resume a parked tap. A null view
     * turns the later view steps into no-ops.
     */
    @Override
    public void destroy() {
        stopTimer();
        stopJoinDataConfTimer();
        mInMeetingView = null;
    }

    /**
     * The overlay permission comes first, before the screen capture request. If it is missing,
     * FloatWindowsManager asks for it with the view's activity, and capture is not requested on
     * this call.
     */
    private void onClickStartScreenShare() {
        HCLog.i(TAG, " onClickStartScreenShare ");
        if (FloatWindowsManager.getInstance().checkPermission(Utils.getApp())) {
            requestScreenSharePermission();
        } else if (mInMeetingView != null) {
            FloatWindowsManager.getInstance()
                    .applyPermission(mInMeetingView.getActivity(), 118);
        }
    }

    /**
     * Hands the capture permission request to ConfShareUtil using the view's activity; does
     * nothing without a view.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void requestScreenSharePermission() {
        HCLog.i(TAG, " enter requestScreenSharePermission ");
        if (mInMeetingView != null) {
            ConfShareUtil.requestScreenSharePermission(mInMeetingView.getActivity());
        }
    }

    /**
     * Marks the button as sharing, and adds the float window only if the SDK still reports
     * sharing.
     */
    private void handleStartScreenShare() {
        HCLog.i(TAG, " enter handleStartScreenShare ");

        if (mInMeetingView != null) {
            mInMeetingView.updateShareBtn(true);
        }

        if (NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            createScreenShareFloatWindow();
        }
    }

    /**
     * Needs the view. It resets the button, restores the lock icon from ConfUIConfig, stops the
     * timer on Android P and later, and returns to the meeting screen. It then removes every
     * screen share float window.
     */
    private void handleStopScreenShare() {
        HCLog.i(TAG, " enter handleStopScreenShare ");
        if (mInMeetingView == null) {
            HCLog.e(TAG, "mInMeetingView is null");
            return;
        }

        mInMeetingView.updateShareBtn(false);
        mInMeetingView.setShareLockStatus(ConfUIConfig.getInstance().isShareLocked());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            stopTimer();
        }

        // Does not return to the meeting screen when the activity manager reports the activity
        // named here as present.
        if (!HCActivityManager.hiCarContain(HiCarInMeetingActivity.class.getSimpleName())) {
            bringTaskBackToFront();
        }

        // Uses the same global handler as window creation; the handler runs posts in order, so a
        // removal queued after a creation runs after it.
        ConfMsgHandler.getInstance().getGlobalHandler().post(() -> FloatWindowsManager.getInstance()
                .removeAllScreenShareFloatWindow(Utils.getApp()));
    }

    @Override
    public void viewDataChanged(int dataType, Object extraData) {
        // Handles only the two event codes registered in registerListenerService; any other code
        // is ignored.
        switch (dataType) {
            // screen share started
            case 100001:
                handleStartScreenShare();
                break;
            // screen share stopped
            case 100002:
                handleStopScreenShare();
                break;
            default:
                break;
        }
    }

    @Override
    public void unRegisterListenService() {
        HCLog.i(TAG, " unRegisterListenService " + this);
        // Removes this object from all the event codes it registered for with one call.
        ConfMsgHandler.getInstance().unregistDataChangeListenerObj(this);
    }

    @Override
    public void registerListenerService() {
        HCLog.i(TAG, " registerListenerService " + this);
        ConfMsgHandler.getInstance().registerObserver(100001, this);
        ConfMsgHandler.getInstance().registerObserver(100002, this);
    }

    /**
     * Replaces any earlier wait with a new Timer that fires once after 10000 ms. The task acts
     * only if joinTimer is still its own timer. A wait that was stopped, replaced or taken over by
     * handleContinueShare therefore does nothing when it fires.
     */
    private synchronized void waitJoinDataConf() {
        stopJoinDataConfTimer();
        final Timer newTimer = new Timer();
        joinTimer = newTimer;
        joinTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (ShareHelperImpl.this) {
                    if (joinTimer != newTimer) {
                        return;
                    }
                    joinTimer = null;
                }
                // Cancelling from inside its own task is allowed and lets the Timer's thread end.
                newTimer.cancel();
                String confId = "";
                // The conference id stays empty when no meeting info is available.
                MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
                if (meetingInfo != null) {
                    confId = meetingInfo.getConfId();
                }
                HCLog.i(TAG, "start sharing timeout addUTDataConfState");
                Foundation.getUTHandle()
                        .addUTDataConfState(confId, DataConfConstant.DataConfStateType.HWM_START_SCREEN_SHARE.getTypeCode(),
                                1, DataConfConstant.ConfShareErrorCode.START_SHARING_TIME_OUT.getErrorCode());
                handleJoinTimerCompleted();
            }
        }, 10000);
    }

    /**
     * Posts the toast to the global handler instead of showing it on the Timer's background
     * thread.
     */
    private void handleJoinTimerCompleted() {
        ConfMsgHandler.getInstance().getGlobalHandler().post(() -> {
            if (mInMeetingView != null) {
                String timeoutStr = Utils.getResContext()
                        .getString(R.string.hwmconf_poor_network_share_time_out);
                mInMeetingView
                        .showToast(timeoutStr, 2000, Gravity.CENTER);
            }
        });
    }

    /**
     * Synchronized on the same monitor as the timer task and handleContinueShare. It does nothing
     * when no wait is pending.
     */
    private synchronized void stopJoinDataConfTimer() {
        if (null != joinTimer) {
            joinTimer.purge();
            joinTimer.cancel();
            joinTimer = null;
        }
    }

    /**
     * There are three outcomes. MODE_NOT_SUPPORT_SHARE rejects any pending invite, shows the
     * warning and stops there. MODE_SHARE_NEED_TIPS reads the stored preference and either shows
     * the alarm dialog or continues. Any other mode goes straight to doClickShare.
     */
    private void checkShareMode() {
        ConfShareMode shareMode = NativeSDK.getConfStateApi().getSelfShareMode();
        HCLog.i(TAG, "checkShareMode " + shareMode);

        if (shareMode == ConfShareMode.MODE_NOT_SUPPORT_SHARE) {
            if (NativeSDK.getConfStateApi().getSelfIsInviteShare()) {
                doRejectInviteShare();
            }

            String swindle = Utils.getResContext().getString(com.huawei.hwmmobileconfui.R.string.hwmconf_swindle_warn);
            String shared_alarms = Utils.getResContext().getString(com.huawei.hwmmobileconfui.R.string.hwmconf_shared_alarms);
            String conflict_i_know = Utils.getResContext().getString(com.huawei.hwmmobileconfui.R.string.hwmconf_conflict_i_know);
            ConfUI.getiBaseDailogHandle().promptDialog(swindle, shared_alarms, conflict_i_know,
                    new ButtonParams.OnDialogButtonClick() {
                        @Override
                        public void onClick(Dialog dialog, Button button, int index) {
                            dialog.dismiss();
                        }
                    }, HCActivityManager.getActivityStack().peek());

        } else if (shareMode == ConfShareMode.MODE_SHARE_NEED_TIPS) {
            // The preference is read asynchronously and handled on the main thread. If the read
            // fails, the error is only logged and the tap ends.
            PrivateConfigImpl.getInstance(Utils.getApp())
                .isShowShareAlarmDialog()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(needTips -> {
                    if (needTips) {
                        showShareAlarmDialog();
                    } else {
                        doClickShare();
                    }
                }, error -> HCLog.e(TAG, error.toString()));
        } else {
            doClickShare();
        }
    }

    /**
     * Shows nothing without a view. The first listener rejects the invite; the second continues
     * sharing and saves the checkbox choice.
     */
    private void showShareAlarmDialog() {
        HCLog.i(TAG, "showShareAlarmDialog");
        if (null != mInMeetingView) {
            mInMeetingView.showCheckboxDialog(
                    Utils.getResContext().getString(com.huawei.hwmmobileconfui.R.string.hwmconf_swindle_warn),
                    Utils.getResContext().getString(com.huawei.hwmmobileconfui.R.string.hwmconf_prohibited_share),
                    Utils.getResContext().getString(com.huawei.hwmmobileconfui.R.string.hwmconf_secure_checkbos_message),
                    com.huawei.hwmmobileconfui.R.color.hwmconf_color_gray_666666, false,
                    new RejectInviteDialogListener(),
                    new ShareAlarmDialogListener());
        }
    }

    class RejectInviteDialogListener implements ButtonParams.OnDialogButtonClick {
        @Override
        public void onClick(Dialog dialog, Button button, int index) {
            // The dialog is dismissed first, whatever the rejection result turns out to be.
            dialog.dismiss();
            doRejectInviteShare();
        }

    }

    /**
     * Sends a refusal with 0 as the second argument. The failure message is chosen in order: the
     * ErrorMessageFactory text, then the generic reject tip if that text is empty.
     * SDK_CONFCTRL_TIMEOUT replaces both, so a timeout always shows the timeout tip in a 5000 ms
     * toast.
     */
    public void doRejectInviteShare() {
        HCLog.i(TAG, "doRejectInviteShare");
        NativeSDK.getConfCtrlApi().answerInviteShare(false, 0, new SdkCallback<InviteShareResult>() {
            @Override
            public void onSuccess(InviteShareResult result) {
                HCLog.i(TAG, "answerInviteShare success isAccept: false");
            }

            @Override
            public void onFailed(SDKERR error) {
                HCLog.e(TAG, "answerInviteShare failed isAccept: false");
                String errorMsg= ErrorMessageFactory.create(error);
                if (StringUtil.isEmpty(errorMsg)) {
                    errorMsg = Utils.getResContext().getString(R.string.hwmconf_reject_invited_share_fail_tips);
                }
                if(error == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    errorMsg = Utils.getResContext().getString(R.string.hwmconf_reject_invited_share_timeout_tips);
                }
                ToastBuilder.getInstance().setmContextReference(Utils.getApp()).setmText(errorMsg)
                    .setmDuration(5000).showToast();
            }
        });
    }

    /**
     * Assumes the dialog is a CheckboxDialog, because of the cast. A checked box means do not warn
     * again: it stores needTips as false, so the next MODE_SHARE_NEED_TIPS tap skips this dialog.
     * The share continues before the preference write, whether or not that write succeeds.
     */
    class ShareAlarmDialogListener implements ButtonParams.OnDialogButtonClick {
        @Override
        public void onClick(Dialog dialog, Button button, int index) {
            dialog.dismiss();

            doClickShare();

            boolean isChecked = ((CheckboxDialog) dialog).isChecked();
            boolean needTips = !isChecked;
            PrivateConfigImpl.getInstance(Utils.getApp())
                    .setShowShareAlarmDialog(needTips)
                    .subscribe(res -> HCLog.i(TAG, "setShowShareAlarmDialog succeeded"),
                            error -> HCLog.e(TAG, error.toString()));
        }
    }
}
