/*
 * Implements IHwmConfStateNotifyCallback with an empty body for each method, so conference-state
 * notifications are accepted and dropped. They cover the self-prefixed changes to the user's own
 * role and permissions, conference-wide flags such as lock, mute, waiting room and chat, attendee,
 * audience, waiting and speaker lists, aggregate info objects for meeting, recording, hand-raise,
 * roll call, interpretation and broadcast, and per-attendee invite or refuse events. The class
 * declares no fields, so each call leaves nothing behind. A subclass overrides only the handlers
 * it needs, and calling super from an override has no effect.
 */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.AudienceLayoutType;
import com.huawei.hwmsdk.enums.CommercialStatusType;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfShareMode;
import com.huawei.hwmsdk.enums.InviteOpenMicType;
import com.huawei.hwmsdk.enums.LocalRecordState;
import com.huawei.hwmsdk.jni.callback.IHwmConfStateNotifyCallback;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.BroadcastInfo;
import com.huawei.hwmsdk.model.result.CloudRecordInfo;
import com.huawei.hwmsdk.model.result.ConfHandupInfo;
import com.huawei.hwmsdk.model.result.InterpreterInfo;
import com.huawei.hwmsdk.model.result.LocalRecordInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.RollCallInfo;
import com.huawei.hwmsdk.model.result.ShowAudienceSizeInfo;
import com.huawei.hwmsdk.model.result.SimuInterpretInfo;
import com.huawei.hwmsdk.model.result.SpeakerList;

/**
 * 会议状态回调
 */
public class ConfStateNotifyCallback implements IHwmConfStateNotifyCallback {
    /**
     * This is the first of the self-prefixed handlers, which report changes to the user's own
     * state through a single flag, enum or string. Each one here ignores its argument, so no
     * earlier value is remembered to compare against.
     */
    @Override
    public void onSelfRoleChanged(ConfRole confRole) {

    }

    @Override
    public void onSelfAllowSpeakChanged(boolean isSelfAllowSpeak) {

    }

    @Override
    public void onSelfHandupChanged(boolean isHandsUp) {

    }

    @Override
    public void onSelfCanSwitchToAudienceChanged(boolean isCanSwitchToAudience) {

    }

    @Override
    public void onSelfIsInviteShareChanged(boolean isInviteShare) {

    }

    @Override
    public void onInviteOpenMicChanged(boolean isSelfInviteOpenMic) {

    }

    @Override
    public void onSelfNameChanged(String newSelfName) {

    }

    @Override
    public void onSelfShareModeChanged(ConfShareMode sharingMode) {

    }

    @Override
    public void onSelfShareStateChanged(boolean isSelfShare) {

    }

    /**
     * From here the boolean handlers report conference-wide switches (paused, locked, all muted,
     * share locked, waiting room and so on). Each call carries only the new value, and this class
     * keeps no copy of it.
     */
    @Override
    public void onConfIsPausedChanged(boolean isConfPaused) {

    }

    /**
     * Attendee size comes as an AttendeeSizeInfo object, while audience size in the next handler
     * is a bare int; neither is read here.
     */
    @Override
    public void onConfAttendeeSizeChanged(AttendeeSizeInfo attendeeSizeInfo) {

    }

    @Override
    public void onConfAudienceSizeChanged(int confAudienceSize) {

    }

    @Override
    public void onConfHasHostChanged(boolean isConfHasHost) {

    }

    @Override
    public void onConfAllowJoinTypeChanged(ConfAllowJoinUserType allowJoinUserType) {

    }

    @Override
    public void onConfIsLockedChanged(boolean isConfLocked) {

    }

    @Override
    public void onConfIsAllMutedChanged(boolean isConfAllMuted) {

    }

    @Override
    public void onConfIsAllowUnmuteChanged(boolean isConfAllowUnmute) {

    }

    @Override
    public void onConfIsShareLockedChanged(boolean isConfShareLocked) {

    }

    @Override
    public void onConfIsOpenWaitingRoomChanged(boolean isEnableWaitingRoom) {

    }

    @Override
    public void onSelfHasCloudRecordPermissionChanged(boolean isSelfCanCloudRecord) {

    }

    @Override
    public void onConfIsSimuInterpretOpenedChanged(boolean isConfSimuInterpretOpened) {

    }

    @Override
    public void onSelfHasLocalRecordPermissionChanged(boolean isSelfHasLocalRecordAuthority) {

    }

    /**
     * The video, audience, waiting and general attendee lists each arrive as a whole AttendeeList
     * rather than as a delta. The body ignores the list, so an override that needs it must take it
     * from the call.
     */
    @Override
    public void onVideoAttendeeListChanged(AttendeeList attendeeList) {

    }

    @Override
    public void onAudienceListChanged(AttendeeList attendeeList) {

    }

    @Override
    public void onWaitingListChanged(AttendeeList attendeeList) {

    }

    @Override
    public void onAttendeeListChanged(AttendeeList attendeeList) {

    }

    @Override
    public void onSpeakerListChanged(SpeakerList speakerList) {

    }

    @Override
    public void onConfSupportCohostChanged(boolean isSupportCohost) {

    }

    @Override
    public void onConfIsForbiddenChatChanged(boolean isForbiddenChat) {

    }

    /**
     * Aggregate info objects (meeting, commercial status, local and cloud recording, interpreter,
     * hand-raise, roll call) are delivered whole and discarded here.
     */
    @Override
    public void onMeetingInfoChanged(MeetingInfo meetingInfo) {

    }

    @Override
    public void onCommercialStatusChanged(CommercialStatusType commercialStatusType) {

    }

    @Override
    public void onConfLocalRecordChanged(LocalRecordInfo localRecordInfo) {

    }

    @Override
    public void onSelfLocalRecordStateChanged(LocalRecordState localRecordState) {

    }

    @Override
    public void onSelfInterpreterChanged(InterpreterInfo interpreterInfo) {

    }

    @Override
    public void onConfHandupInfoChanged(ConfHandupInfo confHandupInfo) {

    }

    @Override
    public void onConfRollCallInfoChanged(RollCallInfo rollCallInfo) {

    }

    @Override
    public void onEnableForceCloseCameraChanged(boolean isEnableForceCloseCamera) {

    }

    @Override
    public void onEnableAllowOpenCameraChanged(boolean isCanOpenCamera) {

    }

    @Override
    public void onEnableInviteMicCameraChanged(boolean isEnable) {

    }

    @Override
    public void onConfSupportWaitingRoomChanged(boolean isSupportWaitingRoom) {

    }

    @Override
    public void onConfAudienceVideoLayoutChanged(AudienceLayoutType audienceLayout) {

    }

    @Override
    public void onConfIsAllowAudienceJoinChanged(boolean isConfAllowAudienceJoin) {

    }

    @Override
    public void onConfCloudRecordChanged(CloudRecordInfo cloudRecordInfo) {

    }

    @Override
    public void onConfIsSupportSubtitleChanged(boolean isSupportSubtitle) {

    }

    @Override
    public void onConfSupportWatermarkChanged(boolean isSupportWatermark) {

    }

    @Override
    public void onConfSupportInviteShareChanged(boolean isInviteShareOpen) {

    }

    @Override
    public void onConfSimuInterpretChanged(SimuInterpretInfo simuInterpretInfo) {

    }

    @Override
    public void onAudienceInfoSizeChanged(ShowAudienceSizeInfo showAudienceSizeInfo) {

    }

    @Override
    public void onConfBroadcastInfoChanged(BroadcastInfo broadcastInfo) {

    }

    /**
     * The invite and refuse handlers for microphone and camera identify the other party only by an
     * int attendeeId. The microphone invite also carries open-or-close and an InviteOpenMicType.
     * Nothing is looked up or stored here.
     */
    @Override
    public void onInviteOpenMicNotify(boolean isOpenOrClose, InviteOpenMicType inviteOpenMicType, int attendeeId) {

    }

    @Override
    public void onRefuseOpenMicNotify(int attendeeId) {

    }

    @Override
    public void onInviteOpenCameraNotify(boolean isOpen, int attendeeId) {

    }

    @Override
    public void onRefuseOpenCameraNotify(int attendeeId) {

    }

    /**
     * noStreamTime is a raw int; this class applies no unit or threshold to it.
     */
    @Override
    public void onConfNoStreamNotify(int noStreamTime) {

    }

    /**
     * userId is passed as an int; this class does no mapping to an attendee.
     */
    @Override
    public void onBigVideoUserIdChanged(int userId) {

    }
}
