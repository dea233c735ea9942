/*
 * Turns conference-control notifications from the native SDK into UI and state changes for role
 * switches, share invitations and replies to share invitations. A single instance is created
 * lazily through a holder class, and its constructor registers it with the SDK's
 * conference-control API, so no callback arrives until getInstance has been called once.
 * Role-switch progress is written into ConfUIConfig, where the attendee and audience statuses are
 * kept exclusive by resetting the other one to SWITCH_ROLE_BUTT. A share invitation is either
 * rejected at once through doRejectInviteShare or shown through FloatWindowsManager.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.app.Activity;
import android.content.Intent;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.hicar.HiCarInMeetingActivity;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.sdk.model.device.RenderManager;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfCtrlNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SwitchRoleStatusType;
import com.huawei.hwmsdk.enums.VideoWndDisplayMode;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.InviteShareResult;
import com.huawei.hwmsdk.model.result.SwitchRoleInfo;

public class ConfCtrlObserver extends ConfCtrlNotifyCallback {
    private static final String TAG = ConfCtrlObserver.class.getSimpleName();

    private ConfCtrlObserver() {
        init();
    }

    public static  ConfCtrlObserver getInstance() {
        return ConfCtrlObserverHolder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so builds the one instance, on the
     * first getInstance call, once and thread-safely.
     */
    private static  class ConfCtrlObserverHolder {
        private static final ConfCtrlObserver INSTANCE = new ConfCtrlObserver();
    }

    private void init() {
        // Because there is a single instance, the callback is added to the SDK exactly once.
        NativeSDK.getConfCtrlApi().addConfCtrlNotifyCallback(this);
    }

    /**
     * onSwitchRoleNotify
     *
     * @param switchRoleInfo SwitchRoleInfo
     */
    @Override
    public void onSwitchRoleNotify(SwitchRoleInfo switchRoleInfo) {
        if (switchRoleInfo == null) {
            return;
        }
        HCLog.i(TAG, " destRole:" + switchRoleInfo.getDestRole() + ", status:" + switchRoleInfo.getStatus());

        // A role switch must be seen inside the meeting, so the meeting screen is brought back
        // when another screen is on top; FLAG_ACTIVITY_NEW_TASK is required because the start
        // comes from the application context, not an activity.
        if (!(HCActivityManager.getInstance().getCurActivity() instanceof InMeetingActivity)) {
            Intent intent = new Intent(Utils.getApp(), InMeetingActivity.class);
            intent.setAction(ConfRouter.ACTION_RETURN_TO_CONF);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getApp().startActivity(intent);
        }

        if (switchRoleInfo.getDestRole() == ConfRole.ROLE_ATTENDEE) {
            // Once the switch back to attendee finishes, the local video window is redrawn in crop
            // mode.
            if (SwitchRoleStatusType.SWITCH_ROLE_END == switchRoleInfo.getStatus()) {
                RenderManager.getIns().updateVideoWindow(1, RenderManager.getIns().getLocalCallIndex(),
                        VideoWndDisplayMode.VIDEO_WND_DISPLAY_CROP);
            }
            // The status of the requested direction is stored and the opposite direction is reset,
            // so at most one switch status is live in ConfUIConfig.
            ConfUIConfig.getInstance().setSwitchAttendeeStatus(switchRoleInfo.getStatus());
            ConfUIConfig.getInstance().setSwitchAudienceStatus(SwitchRoleStatusType.SWITCH_ROLE_BUTT);
        } else if (switchRoleInfo.getDestRole() == ConfRole.ROLE_AUDIENCE) {
            // An active share is stopped as soon as a switch to audience starts, before the role
            // change completes.
            if (SwitchRoleStatusType.SWITCH_ROLE_START == switchRoleInfo.getStatus()
                    && NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
                NativeSDK.getConfShareApi().stopShare();
            }
            ConfUIConfig.getInstance().setSwitchAudienceStatus(switchRoleInfo.getStatus());
            ConfUIConfig.getInstance().setSwitchAttendeeStatus(SwitchRoleStatusType.SWITCH_ROLE_BUTT);
        }
    }

    @Override
    public void onInviteShareNotify(boolean isInviteShare) {
        HCLog.i(TAG, " onInviteShareNotify isInviteShare: " + isInviteShare);
        // An invitation is refused at once, with the APP_CANNOT_ACCEPT_INVITE_SHARE value, when
        // screen share is not needed or the HiCar meeting screen is current; the return keeps the
        // float window from showing the invitation.
        if (isInviteShare && (!TupConfig.isNeedScreenShare() ||
                HCActivityManager.getInstance().getHiCarCurActivity() instanceof HiCarInMeetingActivity)) {
            HCLog.i(TAG, "not need screen share or is HiCar. isInviteShare: " + isInviteShare);
            doRejectInviteShare(SDKERR.APP_CANNOT_ACCEPT_INVITE_SHARE.getValue());
            return;
        }
        final Activity activity = HCActivityManager.getInstance().getCurActivity();
        if (isInviteShare) {
            // The float window invite indicator is set in every case except when float views are
            // hidden in the foreground and the app is alive.
            if (!ConfUIConfig.getInstance().isForegroundHideFloatView() || !DeviceUtil.isAppAlive(Utils.getApp())) {
                FloatWindowsManager.getInstance().setInviteShare(true);
                FloatWindowsManager.getInstance().refreshInviteOperateImageVisibility();
            }
        } else {
            //Toast 提示共享已停止
            ToastBuilder.getInstance().setmContextReference(Utils.getApp())
                    .setmText(Utils.getResContext().getString(R.string.hwmconf_stopped_share_tips))
                    .setmDuration(5000).showToast();

            // A false value means the share ended, so any open invitation dialog on a meeting
            // screen is closed and the float window flag is cleared.
            if (activity instanceof InMeetingBaseActivity) {
                ((InMeetingBaseActivity) activity).hideInviteShareDialog();
            }
            FloatWindowsManager.getInstance().setInviteShare(false);
        }
    }

    /**
     * Sends a refusal of the invitation with the given error value; on success only a log line is
     * written.
     */
    private void doRejectInviteShare(int error) {
        HCLog.i(TAG, "doRejectInviteShare");
        NativeSDK.getConfCtrlApi().answerInviteShare(false, error, new SdkCallback<InviteShareResult>() {
            @Override
            public void onFailed(SDKERR retCode) {
                HCLog.i(TAG, "answerInviteShare failed isAccept: false");
                String failMsg = ErrorMessageFactory.create(retCode);
                // Message choice: the factory text for the code, else a generic refusal-failed
                // text.
                if (StringUtil.isEmpty(failMsg)) {
                    failMsg = Utils.getResContext().getString(
                            com.huawei.cloudlink.permission.R.string.hwmconf_reject_invited_share_fail_tips);
                }
                // A timeout overrides both earlier choices because this check runs last.
                if (retCode == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    failMsg = Utils.getResContext().getString(
                            com.huawei.cloudlink.permission.R.string.hwmconf_reject_invited_share_timeout_tips);
                }
                ToastBuilder.getInstance().setmContextReference(Utils.getApp()).setmText(failMsg)
                        .setmDuration(5000).showToast();
            }

            @Override
            public void onSuccess(InviteShareResult inviteShareResult) {
                HCLog.i(TAG, "answerInviteShare success isAccept: false");
            }
        });
    }

    /**
     * onAnswerShareNotify
     *
     * @param userId int
     * @param sdkerr SDKERR
     */
    @Override
    public void onAnswerShareNotify(int userId, SDKERR sdkerr) {
        HCLog.i(TAG, " onAnswerShareNotify result: " + sdkerr);
        // The attendee is looked up only to name them in the refusal toast; if the lookup returns
        // null, a generic remote-participant text is used instead.
        AttendeeInfo attendee = NativeSDK.getConfStateApi().getAttendeeByUserId(userId);
        // A successful answer shows nothing; only failures produce a toast.
        if (sdkerr != SDKERR.SDKERR_SUCCESS) {
            String failMsg;
            if (sdkerr == SDKERR.APP_CANNOT_ACCEPT_INVITE_SHARE) {
                //邀请共享拒绝，主持人共享忙错误码提示
                failMsg = ErrorMessageFactory.create(sdkerr);
            } else {
                // Other failure codes are shown as the formatted refusal text with the participant
                // name filled in.
                failMsg = String.format(Utils.getResContext().getString(R.string.hwmconf_rejected_invition_share),
                        attendee != null ? attendee.getName() : Utils.getResContext()
                                .getString(R.string.hwmconf_remote_participant));
            }
            ToastBuilder.getInstance().setmContextReference(Utils.getApp()).setmText(failMsg)
                    .setmDuration(1).showToast();
        }
    }
}
