/*
 * The constructor registers with both the conference-state notifications and the EventBus, so
 * onDestroy must run to undo both. Speaker-list and self-role notifications update the view. A
 * sticky CorpTypeState event sets isPersonalUser, which the add-button rule reads. Adding people
 * either opens the normal add page or, in a call, lets the user pick people, turns the call into a
 * conference, and then invites them. Each instance method that touches mParticipantView checks it
 * first, because onDestroy sets it to null.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.app.Activity;
import android.view.View;

import com.huawei.hwmbiz.eventbus.CorpTypeState;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.dependency.share.model.ShareTypeEnum;
import com.huawei.hwmconf.presentation.interactor.ParticipantAddHelper;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.view.ParticipantView;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.CreateConfParam;
import com.huawei.hwmsdk.model.result.AddAttendeeList;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.SpeakerList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the member list of a meeting: who is speaking, and the share and add buttons by
 * role. In a call, adding people turns the call into a meeting.
 */
public class ParticipantPresenter implements Presenter {
    private static final String TAG = ParticipantPresenter.class.getSimpleName();

    /**
     * Null after onDestroy; notifications can still arrive then, so each use is guarded.
     */
    private ParticipantView mParticipantView;

    /**
     * False until a CorpTypeState arrives; until then a host counts as a non-personal user and may
     * see the add button.
     */
    private boolean isPersonalUser;

    private final ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onSpeakerListChanged(SpeakerList speakerList) {
            // A null list is ignored rather than clearing the shown speakers.
            if (mParticipantView != null && speakerList != null) {
                mParticipantView.updateParticipantSpeaker(speakerList.getSpeakers());
            }
        }

        @Override
        public void onSelfRoleChanged(ConfRole newRole) {
            // Re-runs the same visibility rule that initDataWithIntent applies at start.
            handleSelfRoleChanged(newRole);
        }
    };

    public ParticipantPresenter(ParticipantView participantView) {
        mParticipantView = participantView;
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
        // Because of the sticky subscription, an already-posted CorpTypeState is delivered as part
        // of registering.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberEnterpriseTypeState(CorpTypeState state) {
        // Only the personal-user flag is kept; it takes effect at the next role evaluation, not
        // right away.
        isPersonalUser = state.isPersonalUser();
    }

    /**
     * A call has no speaker area; a meeting shows who speaks now.
     */
    public void initDataWithIntent() {
        if (mParticipantView == null) {
            return;
        }
        if (PrivateNativeSDK.getPrivateCallApi().isInCall()) {
            mParticipantView.setSpeakerAreaVisibility(View.GONE);
        } else {
            mParticipantView.setSpeakerAreaVisibility(View.VISIBLE);
            mParticipantView.updateParticipantSpeaker(NativeSDK.getConfStateApi().getSpeakerList());
        }
        // Button visibility is set from the role the engine reports now.
        handleSelfRoleChanged(NativeSDK.getConfStateApi().getSelfRole());
    }

    /**
     * Host and cohost may add people, unless they joined anonymously or are personal users; in a
     * call anyone may (the call becomes a meeting). Sharing the meeting is offered outside calls.
     */
    private void handleSelfRoleChanged(ConfRole role) {
        if (mParticipantView == null) {
            return;
        }
        boolean isInCall = PrivateNativeSDK.getPrivateCallApi().isInCall();
        mParticipantView.setShareBtnVisibility(isInCall ? View.GONE : View.VISIBLE);
        boolean isHost = role == ConfRole.ROLE_HOST || role == ConfRole.ROLE_COHOST;
        // E.g. a cohost who is not a personal user and joined normally: isHost true, so canAdd is
        // true. The same cohost after an anonymous join: canAdd is false. Any role while in a
        // call: canAdd is true.
        boolean canAdd = isInCall || (isHost && !isPersonalUser
                && !ConfRouter.ACTION_ANONYMOUS_JOIN_CONF.equals(ConfRouter.getJoinConfType()));
        mParticipantView.setAddAttendeesBtnVisibility(canAdd ? View.VISIBLE : View.GONE);
    }

    public void onClickShareBtn(View view) {
        if (mParticipantView == null) {
            return;
        }
        // Rebuilt from the engine's meeting info on each tap, so it matches the current meeting.
        ConfInfo confInfo = ConfInfo.newInstance(NativeSDK.getConfStateApi().getMeetingInfo());
        mParticipantView.showSharePopWindow(confInfo, ShareTypeEnum.SHARE_IN_CONF);
    }

    public void onClickAddAttendeesBtn(View view) {
        if (mParticipantView == null) {
            return;
        }
        if (PrivateNativeSDK.getPrivateCallApi().isInCall()) {
            // Passes no callback, so the outcome of turning the call into a conference is only
            // logged.
            addAttendeesPageInCall(mParticipantView.getParticipantActivity(), null);
            return;
        }
        ParticipantAddHelper.goRouteAddAttendeesPage(mParticipantView.getParticipantActivity());
    }

    /**
     * In a call the people picked to add are invited to a meeting that the call turns into: the
     * call keeps its media (video or audio, camera and mic as they are), and once the meeting
     * exists the picked people are invited. The callback learns how the turn went.
     */
    public static void addAttendeesPageInCall(Activity activity, SdkCallback<CreateConfResult> callback) {
        // Opens the picker with an empty preselection. If picking fails, only a log line is
        // written and the call stays a call.
        ConfUI.getAddAttendees().doAddAttendees(activity, new ArrayList<>(), "", false,
                new HwmCallback<List<AttendeeModel>>() {
                    @Override
                    public void onSuccess(List<AttendeeModel> attendees) {
                        transCallToConf(attendees, callback);
                    }

                    @Override
                    public void onFailed(int retCode, String desc) {
                        HCLog.i(TAG, " addAttendeesPageInCall no pick: " + retCode);
                    }
                });
    }

    private static void transCallToConf(List<AttendeeModel> attendees, SdkCallback<CreateConfResult> callback) {
        boolean isVideo = PrivateNativeSDK.getPrivateCallApi().isVideoCall();
        // The subject is empty, no password is set and recording is off. The camera is on only if
        // its state equals DEVICE_ON; the mic follows the device manager.
        CreateConfParam param = new CreateConfParam()
                .setSubject("")
                .setConfMediaType(isVideo ? ConfMediaType.CONF_MEDIA_VIDEO : ConfMediaType.CONF_MEDIA_AUDIO)
                .setIsCamOn(NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON)
                .setIsMicOn(NativeSDK.getDeviceMgrApi().getMicState())
                .setNeedPassword(false)
                .setIsRecordOn(false);
        PrivateNativeSDK.getPrivateCallApi().callTransferToConf(param, new SdkCallback<CreateConfResult>() {
            @Override
            public void onSuccess(CreateConfResult result) {
                HCLog.i(TAG, " callTransferToConf onSuccess ");
                // Invitations go out only after the conference exists. The caller hears of success
                // right after, without waiting for the invitations to finish.
                inviteAttendees(attendees);
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailed(SDKERR retCode) {
                HCLog.e(TAG, " callTransferToConf onFailed: " + retCode);
                if (callback != null) {
                    // On failure no one is invited and the error is passed on; with a null
                    // callback it is only logged.
                    callback.onFailed(retCode);
                }
            }
        });
    }

    public static void inviteAttendees(List<AttendeeModel> attendees) {
        // A null or empty pick skips the SDK call; after a transfer the conference then stays
        // without extra invitees.
        if (attendees == null || attendees.isEmpty()) {
            return;
        }
        AddAttendeeList addAttendeeList = new AddAttendeeList();
        // The count is the number picked, set alongside the transformed list.
        addAttendeeList.setAttendeeSize(attendees.size());
        addAttendeeList.setAttendees(AttendeeModel.transform(attendees));
        // Results are only logged; the user sees nothing if adding fails.
        NativeSDK.getConfCtrlApi().addAttendee(addAttendeeList, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                HCLog.i(TAG, " addAttendee onSuccess ");
            }

            @Override
            public void onFailed(SDKERR retCode) {
                HCLog.e(TAG, " addAttendee onFailed: " + retCode);
            }
        });
    }

    @Override
    public void onPause() {
    }

    /**
     * The list closes when the meeting or call ended meanwhile.
     */
    @Override
    public void onResume() {
        // The list also serves calls, so it closes only when neither a meeting nor a call is
        // active.
        if (mParticipantView != null && !NativeSDK.getConfMgrApi().isInConf()
                && !PrivateNativeSDK.getPrivateCallApi().isInCall()) {
            mParticipantView.leaveParticipantActivity(false);
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // Undoes both registrations made in the constructor before dropping the view.
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(mConfStateNotifyCallback);
        EventBus.getDefault().unregister(this);
        mParticipantView = null;
    }

    public void onBackPressed() {
        if (mParticipantView != null) {
            // Leaves with the same false argument that onResume uses when it closes the list.
            mParticipantView.leaveParticipantActivity(false);
        }
    }
}
