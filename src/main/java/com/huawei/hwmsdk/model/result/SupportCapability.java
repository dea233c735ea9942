/*
 * Holds nine boolean capability flags, each with a setIsSupport setter that stores the value and
 * returns this, and a getIsSupport getter that returns it unchanged. The flags are independent: no
 * setter reads or changes another flag, so they can be set in any order, for example new
 * SupportCapability().setIsSupportWaitingRoom(true).setIsSupportCohosts(false). Every flag reads
 * false until set, so an object built without setting a flag reports that capability as
 * unsupported.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Support capability, as the native engine reports it in JSON.
 */
public class SupportCapability {
    /**
     * Starts false; a flag that no setter call touches is read as unsupported by
     * getIsSupportWaitingRoom.
     */
    private boolean isSupportWaitingRoom;
    private boolean isSupportSwitchGuestAudience;
    private boolean isSupportPrivateChat;
    private boolean isSupportInviteTurnOnMicrophone;
    private boolean isSupportInviteSharing;
    private boolean isSupportInviteOpenCamera;
    private boolean isSupportChairmanCloseCamera;
    /**
     * isSupportCohosts and isSupportChairmanCloseCamera are separate fields; setting one does not
     * imply the other.
     */
    private boolean isSupportCohosts;
    private boolean isSupportClientLocalRecording;

    /**
     * Adding a new flag means adding the field plus a setIsSupport and getIsSupport pair in the
     * same pattern, so the chaining style holds.
     */
    public SupportCapability setIsSupportWaitingRoom(boolean isSupportWaitingRoom) {
        this.isSupportWaitingRoom = isSupportWaitingRoom;
        return this;
    }

    public boolean getIsSupportWaitingRoom() {
        return isSupportWaitingRoom;
    }

    public SupportCapability setIsSupportSwitchGuestAudience(boolean isSupportSwitchGuestAudience) {
        this.isSupportSwitchGuestAudience = isSupportSwitchGuestAudience;
        return this;
    }

    public boolean getIsSupportSwitchGuestAudience() {
        return isSupportSwitchGuestAudience;
    }

    public SupportCapability setIsSupportPrivateChat(boolean isSupportPrivateChat) {
        this.isSupportPrivateChat = isSupportPrivateChat;
        return this;
    }

    public boolean getIsSupportPrivateChat() {
        return isSupportPrivateChat;
    }

    public SupportCapability setIsSupportInviteTurnOnMicrophone(boolean isSupportInviteTurnOnMicrophone) {
        this.isSupportInviteTurnOnMicrophone = isSupportInviteTurnOnMicrophone;
        return this;
    }

    public boolean getIsSupportInviteTurnOnMicrophone() {
        return isSupportInviteTurnOnMicrophone;
    }

    public SupportCapability setIsSupportInviteSharing(boolean isSupportInviteSharing) {
        this.isSupportInviteSharing = isSupportInviteSharing;
        return this;
    }

    public boolean getIsSupportInviteSharing() {
        return isSupportInviteSharing;
    }

    public SupportCapability setIsSupportInviteOpenCamera(boolean isSupportInviteOpenCamera) {
        this.isSupportInviteOpenCamera = isSupportInviteOpenCamera;
        return this;
    }

    public boolean getIsSupportInviteOpenCamera() {
        return isSupportInviteOpenCamera;
    }

    public SupportCapability setIsSupportChairmanCloseCamera(boolean isSupportChairmanCloseCamera) {
        this.isSupportChairmanCloseCamera = isSupportChairmanCloseCamera;
        return this;
    }

    public boolean getIsSupportChairmanCloseCamera() {
        return isSupportChairmanCloseCamera;
    }

    public SupportCapability setIsSupportCohosts(boolean isSupportCohosts) {
        this.isSupportCohosts = isSupportCohosts;
        return this;
    }

    public boolean getIsSupportCohosts() {
        return isSupportCohosts;
    }

    /**
     * The last setter also returns this, so a chain may end with any setter call and still yield
     * the object.
     */
    public SupportCapability setIsSupportClientLocalRecording(boolean isSupportClientLocalRecording) {
        this.isSupportClientLocalRecording = isSupportClientLocalRecording;
        return this;
    }

    public boolean getIsSupportClientLocalRecording() {
        return isSupportClientLocalRecording;
    }
}
