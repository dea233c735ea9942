/*
 * Turns native conference-state notifications into UI effects: toasts, updates to the cached state
 * in ConfUIConfig, SpeakerState events on EventBus, floating-window updates, and a few native
 * calls such as stopping a share, leaving the data conference or closing the camera. The singleton
 * registers itself as the state callback once, on first getInstance. Several handlers compare the
 * incoming value with the one cached in ConfUIConfig before overwriting it, so a toast appears
 * only on a real change. In those handlers the order compare, toast, then store must be kept.
 * Toasts are shown directly through showToast for 2000 or 5000 ms.
 */
package com.huawei.hwmconf.presentation.presenter;

import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.constant.LanguageManager;
import com.huawei.hwmconf.presentation.eventbus.SpeakerState;
import com.huawei.hwmconf.presentation.model.LanguageModel;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfType;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.DataConfManager;
import com.huawei.hwmsdk.enums.CommercialStatusType;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfShareMode;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.InviteOpenMicType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.BroadcastInfo;
import com.huawei.hwmsdk.model.result.InterpreterInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.RollCallInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * The singleton itself is the object handed to the SDK. Notifications it does not override fall
 * back to the base callback.
 */
public class ConfStateObserver extends ConfStateNotifyCallback {

    private static final String TAG = ConfStateObserver.class.getSimpleName();

    /**
     * Holder idiom: the instance, and with it the SDK registration, is created once, on the first
     * getInstance call.
     */
    private static class ConfStateObserverHolder {
        private static final ConfStateObserver INSTANCE = new ConfStateObserver();
    }

    private ConfStateObserver() {
        init();
    }

    public static ConfStateObserver getInstance() {
        return ConfStateObserverHolder.INSTANCE;
    }


    /**
     * Passing this registers the whole observer; it runs from the constructor, so only once.
     */
    private void init() {
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(this);
    }

    /**
     * Every meeting-info update overwrites the cached conf type: WEBINAR when the webinar flag is
     * set, otherwise NORMAL.
     */
    @Override
    public void onMeetingInfoChanged(MeetingInfo meetingInfo) {
        ConfType confType = meetingInfo.getIsWebinar()
            ? ConfType.WEBINAR : ConfType.NORMAL;
        ConfUIConfig.getInstance().setConfType(confType);
    }

    @Override
    public void onConfIsAllMutedChanged(boolean mute) {
        // The toast is shown only to plain attendees, and only when more than 1000 ms have passed
        // since the start time in ConfUIConfig. For example, start 10,000 and now 10,800 gives
        // 800, so no toast.
        if ((System.currentTimeMillis() - ConfUIConfig.getInstance().getStartTime()) > 1000L &&
                NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_ATTENDEE) {
            // The allow-unmute flag is read at notification time and picks one of three messages:
            // muted but can unmute, muted and cannot unmute, or unmuted.
            boolean allowSelfUnmute = NativeSDK.getConfStateApi().getConfIsAllowUnmute();
            String toast;
            if (mute) {
                if (allowSelfUnmute) {
                    toast = Utils.getResContext().getString(R.string.hwmconf_all_mute_participant_can_unmute_toast);
                } else {
                    toast = Utils.getResContext().getString(R.string.hwmconf_all_mute_participant_can_not_unmute_toast);
                }
            } else {
                toast = Utils.getResContext().getString(R.string.hwmconf_all_unmute_participant_toast);
            }
            showToast(toast, 2000);
        }
    }

    @Override
    public void onSelfAllowSpeakChanged(boolean allowSpeak) {
        // Only losing speaking rights shows a 5000 ms toast. Gaining them is silent.
        if (!allowSpeak) {
            showToast(Utils.getResContext().getString(
                    R.string.hwmconf_webinar_disabled_mic_prompt), 5000);
        }
    }

    @Override
    public void onConfIsLockedChanged(boolean locked) {
        HCLog.i(TAG, " onConfIsLockedChanged isLocked: " + locked);
        // Audience members only cache the lock flag and get no toast.
        if (ConfUIConfig.getInstance().isAudience()) {
            HCLog.i(TAG, " onConfIsLockedChanged audience not deal ");
            ConfUIConfig.getInstance().setConfLocked(locked);
            return;
        }

        // The toast appears only when the cached value differs, because the cache is written after
        // the comparison. For example, cached false and locked true shows the lock toast and
        // stores true; a second true stays silent.
        if (ConfUIConfig.getInstance().isConfLocked() != locked) {
            String toast;
            if (locked) {
                toast = Utils.getResContext().getString(R.string.hwmconf_been_lock_success);
            } else {
                toast = Utils.getResContext().getString(R.string.hwmconf_been_unlock_success);
            }
            showToast(toast, 2000);
        }
        ConfUIConfig.getInstance().setConfLocked(locked);
    }

    @Override
    public void onConfIsShareLockedChanged(boolean locked) {
        HCLog.i(TAG, " onConfIsShareLockedChanged isLocked: " + locked);
        // As with the conference lock, audience members only cache the flag.
        if (ConfUIConfig.getInstance().isAudience()) {
            HCLog.i(TAG, " onConfIsShareLockedChanged audience not deal ");
            ConfUIConfig.getInstance().setShareLocked(locked);
            return;
        }
        String toast = null;

        // With invite-share support the handler only picks a toast. Without it, a non-host who is
        // sharing also has the share stopped on lock.
        if (NativeSDK.getConfStateApi().getConfSupportInviteShare()) {
            HCLog.i(TAG, " onConfIsShareLockedChanged getConfSupportInviteShare is true ");
            if (locked) {
                toast = Utils.getResContext().getString(R.string.hwmconf_unallow_share_success);
            } else {
                toast = Utils.getResContext().getString(
                        com.huawei.cloudlink.permission.R.string.hwmconf_allow_share_success);
            }
        } else {
            HCLog.i(TAG, " onConfIsShareLockedChanged getConfSupportInviteShare is false ");
            ConfRole role = NativeSDK.getConfStateApi().getSelfRole();
            boolean isHosOrCoHost = role == ConfRole.ROLE_COHOST || role == ConfRole.ROLE_HOST;
            // The share is stopped only when all three hold: the role is neither host nor co-host,
            // a share is active, and the notification is a lock.
            if (!isHosOrCoHost && NativeSDK.getConfShareApi().getSharingInfo().getIsSharing() && locked) {
                NativeSDK.getConfShareApi().stopShare();
            }
            if (locked) {
                toast = Utils.getResContext().getString(R.string.hwmconf_unallow_share_success_nosupprot_inviteshare);
            } else {
                toast = Utils.getResContext().getString(
                        com.huawei.cloudlink.permission.R.string.hwmconf_allow_share_success);
            }
        }
        // Unlike the conference lock, this toast is shown on every notification, even when the
        // cached value already matches.
        showToast(toast, 2000);
        ConfUIConfig.getInstance().setShareLocked(locked);
    }

    @Override
    public void onConfIsPausedChanged(boolean paused) {
        String confState;
        if (!paused) {
            confState = Utils.getResContext().getString(R.string.hwmconf_webinar_attendee_view_start);
        } else {
            confState = Utils.getResContext().getString(R.string.hwmconf_webinar_pause_attendee_view);
        }
        // The role comes from the SDK, not from the cached ConfUIConfig role.
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean isAudience = selfRole == ConfRole.ROLE_AUDIENCE;

        HCLog.i(TAG, " onConfIsPausedChanged isPaused: "
                + paused + " isAudience: " + isAudience);
        // A paused conference makes an audience member leave the data conference; the joined flag
        // is cleared before the leave call.
        if (isAudience && paused) {
            DataConfManager.getIns().setDataConfJoined(false);
            DataConfManager.getIns().leaveDataConference();
        }
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        boolean isWebinar = meetingInfo != null && meetingInfo.getIsWebinar();
        // Only non-audience members of a webinar see the toast. A null meeting info counts as not
        // a webinar.
        if (isWebinar && !isAudience) {
            showToast(confState, 5000);
        }
    }

    @Override
    public void onSelfInterpreterChanged(InterpreterInfo interpreterInfo) {
        boolean isSimuInterpreting = NativeSDK.getConfStateApi().getConfIsSimuInterpretOpened();
        // Without simultaneous interpretation, or with null info, the handler returns before the
        // cached listen channel is touched.
        if (!isSimuInterpreting || interpreterInfo == null) {
            return;
        }

        LanguageModel listenLanguage = LanguageManager.findLanguageByCode(interpreterInfo.getListenChannel());

        // The toast needs a channel that maps to a known language and that differs from the cached
        // one. The channel is cached afterwards either way, even when no language matches.
        if (listenLanguage != null && ConfUIConfig.getInstance().getSelfListenChannel()
                != interpreterInfo.getListenChannel()) {
            showToast(String.format(Utils.getResContext().getString(R.string.hwmconf_set_listen_channel),
                    listenLanguage.getLanguageName()), 2000);
        }

        ConfUIConfig.getInstance().setSelfListenChannel(interpreterInfo.getListenChannel());

    }

    @Override
    public void onConfIsSimuInterpretOpenedChanged(boolean isSimuInterpreting) {
        // Both opening and closing interpretation toast every time, without comparing to any
        // cached state.
        String text = isSimuInterpreting ? Utils.getResContext().getString(
                R.string.hwmconf_simultaneous_interpretation_enabled) : Utils.getResContext().getString(
                R.string.hwmconf_host_end_interpretation);
        showToast(text, 2000);
    }

    @Override
    public void onConfIsAllowAudienceJoinChanged(boolean allowAudienceJoin) {
        boolean confPaused = NativeSDK.getConfStateApi().getConfIsPaused();
        String confState;
        // The start text needs audience joining allowed and the conference not paused. For
        // example, allowed but paused still shows the pause text.
        if (allowAudienceJoin && !confPaused) {
            confState = Utils.getResContext().getString(R.string.hwmconf_webinar_attendee_view_start);
        } else {
            confState = Utils.getResContext().getString(R.string.hwmconf_webinar_pause_attendee_view);
        }
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean isAudience = selfRole == ConfRole.ROLE_AUDIENCE;

        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        boolean isWebinar = meetingInfo != null && meetingInfo.getIsWebinar();
        if (isWebinar && !isAudience) {
            showToast(confState, 5000);
        }
    }

    @Override
    public void onSelfRoleChanged(ConfRole confRole) {
        // Host and co-host get a toast only when the role differs from the cached one. Other roles
        // may stop their own share and, if previously co-host, are told it was rescinded.
        boolean isHost = (confRole == ConfRole.ROLE_COHOST) || (confRole == ConfRole.ROLE_HOST);
        if (isHost) {
            if (ConfUIConfig.getInstance().getConfRole() != confRole) {
                String toast;
                if (confRole == ConfRole.ROLE_COHOST) {
                    toast = Utils.getResContext().getString(R.string.hwmconf_you_are_co_host);
                } else {
                    toast = Utils.getResContext().getString(R.string.hwmconf_role_change_host);
                }
                showToast(toast, 5000);
            }
        } else {
            // A non-host role while the share is locked stops this device's active share.
            if (ConfUIConfig.getInstance().isShareLocked()
                    && NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
                NativeSDK.getConfShareApi().stopShare();
            }

            // The cached role still holds the previous value here, because setConfRole runs only
            // further down.
            if (ConfUIConfig.getInstance().getConfRole() == ConfRole.ROLE_COHOST) {
                showToast(Utils.getResContext().getString(R.string.hwmconf_host_have_rescinded_co_host), 5000);
            }
        }
        // A view switch is flagged when moving into or out of the audience role. For example,
        // audience to attendee gives true, attendee to host gives false.
        if (ConfUIConfig.getInstance().getConfRole() == ConfRole.ROLE_AUDIENCE
                || confRole == ConfRole.ROLE_AUDIENCE) {
            ConfUIConfig.getInstance().setNeedSwitchView(true);
        } else {
            ConfUIConfig.getInstance().setNeedSwitchView(false);
        }
        // The new role is cached only after every comparison above has used the old one.
        ConfUIConfig.getInstance().setConfRole(confRole);

        // In a webinar, every role except host has the close-inactive-dialog flag set.
        if (ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR) {
            ConfUIConfig.getInstance().setCloseInactiveDialog(confRole != ConfRole.ROLE_HOST);
        }
    }

    @Override
    public void onAudienceListChanged(AttendeeList audienceList) {
        // The list matters only while the current speaker is flagged as audience; otherwise it is
        // ignored.
        if (!ConfUIConfig.getInstance().isSpeakerAudience()) {
            return;
        }
        // A null or empty list means the speaker cannot be an audience member, so the flag is
        // cleared and SpeakerState(false) is posted.
        if (audienceList == null || audienceList.getAttendeeInfos() == null
            || audienceList.getAttendeeInfos().isEmpty()) {
            ConfUIConfig.getInstance().setSpeakerAudience(false);
            EventBus.getDefault().post(new SpeakerState(false));
            return;
        }
        // The major video user stays flagged only if found in the list, not in the left state, and
        // allowed to speak. Otherwise the flag is cleared and the event posted below.
        int mainSpeakerId = NativeSDK.getConfStateApi().getMajorVideoUserId();
        boolean isSpeakerAudience = false;
        for (AttendeeInfo info : audienceList.getAttendeeInfos()) {
            if (info == null || info.getUserId() != mainSpeakerId) {
                continue;
            }
            if (info.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_LEAVED) {
                continue;
            }
            if (!info.getAllowSpeaking()) {
                continue;
            }
            isSpeakerAudience = true;
            break;
        }
        if (isSpeakerAudience) {
            HCLog.i(TAG, "Audience list updated, current speaker is audience!");
            return;
        }
        ConfUIConfig.getInstance().setSpeakerAudience(false);
        EventBus.getDefault().post(new SpeakerState(false));
    }

    @Override
    public void onVideoAttendeeListChanged(AttendeeList listInfo) {
        printVideoAttendeeList(listInfo);
    }

    @Override
    public void onConfBroadcastInfoChanged(BroadcastInfo broadcastInfo) {
        // Any non-null broadcast info resets the watch-lock user id to 0.
        if (broadcastInfo != null) {
            ConfUIConfig.getInstance().setWatchLockUserId(0);
        }
    }

    @Override
    public void onConfRollCallInfoChanged(RollCallInfo rollCallInfo) {
        // Any non-null roll-call info also resets the watch-lock user id to 0.
        if (rollCallInfo != null) {
            ConfUIConfig.getInstance().setWatchLockUserId(0);
        }
    }

    @Override
    public void onWaitingListChanged(AttendeeList attendeeList) {
        // Names are only logged. The waiting dialog flag is set for every non-null list, including
        // an empty one.
        if (attendeeList == null || attendeeList.getAttendeeInfos() == null) {
            return;
        }
        StringBuilder info = new StringBuilder();
        for (AttendeeInfo user : attendeeList.getAttendeeInfos()) {
            info.append(StringUtil.formatName(user.getName()) + " ");
        }
        HCLog.i(TAG, "onWaitingListChanged " + info.toString());
        ConfUIConfig.getInstance().setNeedShowWaitingDialog(true);
    }

    @Override
    public void onCommercialStatusChanged(CommercialStatusType statusType) {
        HCLog.i(TAG, " onCommercialStatusChanged statusType:" + statusType);
        // Activation always sets the close-inactive-dialog flag; the alert dialog that follows is
        // shown only to a webinar host.
        boolean statusChangeToActivate = statusType == CommercialStatusType.COMMERCIAL_STATUS_ACTIVATE;
        if (statusChangeToActivate) {
            ConfUIConfig.getInstance().setCloseInactiveDialog(true);
        }
        if (!statusChangeToActivate || !ConfUIConfig.getInstance().isWebinarHost()) {
            return;
        }
        ConfUI.getiBaseDailogHandle().confirmAlertDialog(
                Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_activated_webinar),
                false, null, Utils.getResContext());
    }

    @Override
    public void onBigVideoUserIdChanged(int userId) {
        HCLog.i(TAG, " onBigVideoUserIdChanged userId: " + userId);
        // The watch lock is cleared when the big video moves to another user, and kept when it is
        // the same user.
        int lockUserId = ConfUIConfig.getInstance().getWatchLockUserId();
        if (lockUserId != userId) {
            ConfUIConfig.getInstance().setWatchLockUserId(0);
        }
        AttendeeInfo speakAttendeeInfo = NativeSDK.getConfStateApi().getAttendeeByUserId(userId);
        // The speaker-audience flag follows the new big-video user's role; an unknown user gives
        // false. onAudienceListChanged later re-checks this flag.
        boolean isAudience = speakAttendeeInfo != null
            && speakAttendeeInfo.getRole() == ConfRole.ROLE_AUDIENCE;
        ConfUIConfig.getInstance().setSpeakerAudience(isAudience);
    }

    @Override
    public void onConfNoStreamNotify(int seconds) {
        handleMediaNoStreamNotify(seconds);
    }

    private void handleMediaNoStreamNotify(int second) {
        HCLog.i(TAG, " handleMediaNoStreamNotify duration: " + second);
        // No-stream notices are shown only while an in-meeting activity is resumed.
        if (!(HCActivityManager.getInstance().getResumeActivity() instanceof InMeetingBaseActivity)) {
            return;
        }
        String showMsg = "";
        // More than 30 seconds shows the generic poor-network text; otherwise the seconds are
        // formatted in. For example, 45 gives poor network, and 10 gives the tip with 10.
        if (second > 30) {
            showMsg = Utils.getResContext().getString(R.string.hwmconf_poor_network_connecting);
        } else {
            showMsg = String.format(Utils.getResContext().getString(
                    R.string.hwmconf_lang_native_no_stream_tip), second);
        }
        showToast(showMsg, 5000);
    }

    /**
     * Shown directly on the calling thread, unlike the share observer, which posts its toasts
     * through the global handler.
     */
    private void showToast(String text, int showDuration) {
        ToastBuilder.getInstance().setmContextReference(Utils.getApp())
                .setmText(text).setmDuration(showDuration).showToast();
    }

    private void printVideoAttendeeList(AttendeeList listInfo) {
        // Null or empty lists log a warning only. Null entries are skipped, and each remaining
        // entry logs a formatted name and a user id.
        if (listInfo == null || listInfo.getAttendeeInfos() == null || listInfo.getAttendeeInfos().isEmpty()) {
            HCLog.w(TAG, " printVideoAttendeeList attendeeSet is empty ");
            return;
        }
        StringBuilder info = new StringBuilder();
        info.append(" onVideoAttendeeListChanged size: ");
        info.append(listInfo.getAttendeeSize()).append(" ");
        for (AttendeeInfo infoItem : listInfo.getAttendeeInfos()) {
            if (infoItem == null) {
                continue;
            }
            info.append("[");
            info.append("name: ").append(StringUtil.formatName(infoItem.getName())).append(" ")
                .append("userId: ").append(infoItem.getUserId());
            info.append("]");
        }
        HCLog.i(TAG, info.toString());
    }

    @Override
    public void onAttendeeListChanged(AttendeeList listInfo) {
        // A null list is ignored; otherwise only the attendee count is cached.
        if (listInfo != null) {
            ConfUIConfig.getInstance().setAttendeeSize(listInfo.getAttendeeSize());
        }
    }

    @Override
    public void onSelfShareModeChanged(ConfShareMode shareMode) {
        HCLog.i(TAG, "onSelfShareModeChanged " + shareMode);
    }

    @Override
    public void onInviteOpenMicNotify(boolean isOpenMic, InviteOpenMicType inviteOpenMicType, int inviterUserId) {
        HCLog.i(TAG, "onInviteOpenMicNotify isOpen : " + isOpenMic
            + " inviteOpenMicType : " + inviteOpenMicType + " inviterUserId : " + inviterUserId);
        // Close invitations are ignored. Open invitations are recorded only while audio or video
        // floating mode is active, and the invite image is then refreshed.
        if (!isOpenMic) {
            return;
        }
        if (FloatWindowsManager.getInstance().isAudioFloatMode()
            || FloatWindowsManager.getInstance().isVideoFloatMode()) {
            FloatWindowsManager.getInstance().setInviteMicOperation(inviteOpenMicType);
            FloatWindowsManager.getInstance().setInviterUserId(inviterUserId);
            FloatWindowsManager.getInstance().refreshInviteOperateImageVisibility();
        }
    }

    @Override
    public void onRefuseOpenMicNotify(int refuserId) {
        String toast = String.format(Utils.getResContext().getString(
                R.string.hwmconf_reject_unmute_require), getAttendeeName(refuserId));
        showToast(toast, 2000);
    }

    @Override
    public void onInviteOpenCameraNotify(boolean isOpen, int inviterUserId) {
        HCLog.i(TAG, "onInviteOpenCameraNotify isOpen : " + isOpen + " inviterUserId : " + inviterUserId);
        // The host closing this camera turns it off and toasts, with no check of floating mode.
        if (!isOpen) {
            NativeSDK.getDeviceMgrApi().openCamera(false);
            String toast = String.format(Utils.getResContext().getString(
                    R.string.hwmconf_host_close_video));
            showToast(toast, 2000);
            return;
        }
        // An open-camera invitation is recorded only when the camera is off and a floating mode is
        // active.
        if (NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_OFF && (
            FloatWindowsManager.getInstance().isAudioFloatMode()
                || FloatWindowsManager.getInstance().isVideoFloatMode())) {
            FloatWindowsManager.getInstance().setInviteCamera(true);
            FloatWindowsManager.getInstance().setInviterUserId(inviterUserId);
            FloatWindowsManager.getInstance().refreshInviteOperateImageVisibility();
        }
    }

    @Override
    public void onRefuseOpenCameraNotify(int refuserId) {
        String toast = String.format(Utils.getResContext().getString(
                R.string.hwmconf_reject_open_video_require), getAttendeeName(refuserId));
        showToast(toast, 2000);
    }

    /**
     * Falls back to a generic remote-participant string when the SDK has no attendee with that id.
     */
    private String getAttendeeName(int userId) {
        AttendeeInfo info = NativeSDK.getConfStateApi().getAttendeeByUserId(userId);
        return info != null ? info.getName() : Utils.getResContext().getString(R.string.hwmconf_remote_participant);
    }
}
