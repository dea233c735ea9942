/*
 * Holds one attendee's in-meeting state on top of MeetingAttendeeBaseInfo. It stores flags for
 * broadcast, sharing, share invitation, speaking, roll call and several permissions and
 * capabilities, enum states for camera, media and local recording, and an interpreter record. Each
 * setter assigns one field and returns this object for chaining. Boolean fields default to false
 * and reference fields to null until they are set, and no two fields are kept consistent with each
 * other.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.LocalRecordState;
import com.huawei.hwmsdk.enums.ParticipantCameraState;

/**
 * Boolean getters are named getIsX and getHasX rather than isX, so callers must use these exact
 * names.
 */
public class AttendeeInfo extends MeetingAttendeeBaseInfo {
    private boolean isBroadcasted;
    private boolean isSharing;
    private boolean isInviteShare;
    private ParticipantCameraState cameraState;

    /**
     * The setter keeps the InterpreterInfo reference it receives, so later changes to that object
     * show through getInterpreInfo, and a null argument leaves no interpreter record.
     */
    private InterpreterInfo interpreInfo;

    /**
     * The two role-eligibility flags are stored separately, so an attendee can be marked eligible
     * for both, for one, or for neither.
     */
    private boolean canBeSetAsCohost;

    private boolean canBeSetAsAudience;

    private ConfMediaType confMediaType;

    private boolean hasLocalRecordPermission;
    /**
     * The record permission and the record state are separate fields, so a state can be present
     * while the permission flag is false.
     */
    private LocalRecordState localRecordState;
    private boolean allowSpeaking;

    private boolean isRollCall;

    private boolean hasInviteOpenMicCapability;

    private boolean hasInviteOpenCamCapability;

    public AttendeeInfo setIsBroadcasted(boolean isBroadcasted) {
        this.isBroadcasted = isBroadcasted;
        return this;
    }

    public boolean getIsBroadcasted() {
        return isBroadcasted;
    }

    public AttendeeInfo setIsSharing(boolean isSharing) {
        this.isSharing = isSharing;
        return this;
    }

    public boolean getIsSharing() {
        return isSharing;
    }

    public AttendeeInfo setIsInviteShare(boolean isInviteShare) {
        this.isInviteShare = isInviteShare;
        return this;
    }

    public boolean getIsInviteShare() {
        return isInviteShare;
    }

    public AttendeeInfo setCameraState(ParticipantCameraState cameraState) {
        this.cameraState = cameraState;
        return this;
    }

    public ParticipantCameraState getCameraState() {
        return cameraState;
    }

    public AttendeeInfo setInterpreInfo(InterpreterInfo interpreInfo) {
        this.interpreInfo = interpreInfo;
        return this;
    }

    public InterpreterInfo getInterpreInfo() {
        return interpreInfo;
    }

    public AttendeeInfo setCanBeSetAsCohost(boolean canBeSetAsCohost) {
        this.canBeSetAsCohost = canBeSetAsCohost;
        return this;
    }

    public boolean getCanBeSetAsCohost() {
        return canBeSetAsCohost;
    }

    public AttendeeInfo setCanBeSetAsAudience(boolean canBeSetAsAudience)
    {
        this.canBeSetAsAudience = canBeSetAsAudience;
        return this;
    }

    public boolean getCanBeSetAsAudience()
    {
        return canBeSetAsAudience;
    }

    /**
     * The parameter is named mediaType, but it is stored in confMediaType, which is the field the
     * getter below returns.
     */
    public AttendeeInfo setConfMediaType(ConfMediaType mediaType)
    {
        this.confMediaType = mediaType;
        return this;
    }

    public ConfMediaType getConfMediaType()
    {
        return confMediaType;
    }

    /**
     * The parameter localRecordPermission is written to hasLocalRecordPermission and is read back
     * through getHasLocalRecordPermission.
     */
    public AttendeeInfo setHasLocalRecordPermission(boolean localRecordPermission)
    {
        this.hasLocalRecordPermission = localRecordPermission;
        return this;
    }

    public boolean getHasLocalRecordPermission()
    {
        return hasLocalRecordPermission;
    }

    /**
     * The state stays null until this is called, so a reader of getLocalRecordState must allow for
     * null.
     */
    public AttendeeInfo setLocalRecordState(LocalRecordState localRecordState)
    {
        this.localRecordState = localRecordState;
        return this;
    }

    public LocalRecordState getLocalRecordState()
    {
        return localRecordState;
    }

    public AttendeeInfo setAllowSpeaking(boolean allowSpeaking)
    {
        this.allowSpeaking = allowSpeaking;
        return this;
    }

    public boolean getAllowSpeaking()
    {
        return allowSpeaking;
    }

    public AttendeeInfo setIsRollCall(boolean isRollCall)
    {
        this.isRollCall = isRollCall;
        return this;
    }

    public boolean getIsRollCall()
    {
        return isRollCall;
    }

    /**
     * The mic and camera invitation capabilities are independent flags, and setting one does not
     * touch the other.
     */
    public AttendeeInfo setHasInviteOpenMicCapability(final boolean hasInviteOpenMicCapability)
    {
        this.hasInviteOpenMicCapability = hasInviteOpenMicCapability;
        return this;
    }

    public boolean getHasInviteOpenMicCapability()
    {
        return hasInviteOpenMicCapability;
    }

    public AttendeeInfo setHasInviteOpenCamCapability(final boolean hasInviteOpenCamCapability)
    {
        this.hasInviteOpenCamCapability = hasInviteOpenCamCapability;
        return this;
    }

    public boolean getHasInviteOpenCamCapability()
    {
        return hasInviteOpenCamCapability;
    }
}
