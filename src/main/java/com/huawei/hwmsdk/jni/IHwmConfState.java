/*
 * Declares native getters for meeting state: flags such as locked, muted or paused, sizes and
 * durations, the local participant's own state, and per-user video details. It also has four
 * setters that take a long for state and video notifications. The class keeps no state of its own,
 * so every answer comes from native code at call time, and repeated calls can differ as native
 * state changes. Many lists and records come back as a single String, and the rest as int or
 * boolean.
 */
package com.huawei.hwmsdk.jni;

public class IHwmConfState {

    /**
     * Created during class initialization, so getInstance always returns this same non-null
     * object.
     */
    private static final IHwmConfState INSTANCE = new IHwmConfState();

    public static IHwmConfState getInstance() {
        return INSTANCE;
    }

    /**
     * The four setters each take a long and return nothing, so no result reaches the caller.
     */
    public native void setConfStateNotifyCallback(long callback);

    public native void setNormalVideoInfoNotifyCallback(long callback);

    public native void setLocalVideoInfoNotifyCallback(long callback);

    public native void setMajorVideoInfoNotifyCallback(long callback);

    /**
     * Returns an int rather than the ConfAllowJoinUserType enum that
     * IHwmConfCtrl.updateAllowJoinUserType takes, so any mapping to that enum happens outside this
     * class.
     */
    public native int getConfAllowJoinUserType();

    public native int getCommercialStatus();

    public native boolean getConfIsLocked();

    public native boolean getConfIsAllowUnmute();

    public native boolean getConfIsAllMuted();

    public native boolean getConfHasHost();

    public native boolean getConfIsConnected();
    
    public native boolean getConfIsOpenWaitingRoom();
    
    public native boolean getConfIsAllowAudienceJoin();
    
    public native boolean getConfIsEnterWaitingRoom();

    public native boolean getConfIsForbiddenChat();
    
    public native boolean getConfIsSimuInterpretOpened();

    public native boolean getSelfAllowSpeak();
    
    public native boolean getConfIsPaused();
    
    public native boolean getConfSupportWatermark();
    
    public native boolean getConfSupportWaitingRoom();
    
    public native boolean getSelfCanSwitchToAudience();
    
    public native boolean getConfSupportInviteShare();
    
    public native boolean getConfSupportCohost();
    
    public native boolean getLocalVideoIsCoverImage();    
    
    public native boolean getLocalVideoIsHandup();

    public native boolean getConfIsShareLocked();

    public native boolean getLocalVideoIsHighLight();

    public native int getConfAudienceVideoLayout();
    
    /**
     * This size comes back as a String, while getConfAudienceSize below returns an int.
     */
    public native String getConfAttendeeSize();

    public native int getConfAudienceSize();

    public native int getConfDuration();

    public native String getConfSimuInterpret();

    public native String getConfCloudRecord();

    public native String getConfLocalRecord();

    public native String getMeetingInfo();

    public native boolean getSelfIsAnonymous();

    public native boolean getSelfIsInviteShare();

    /**
     * The whole list is one String, so no Java collection is built or returned here.
     */
    public native String getAttendeeList();

    public native String getVideoAttendeeList();

    /**
     * Queries one user's video name; the same userId and isWhiteboard pair is the key for the
     * other per-user video getters below.
     */
    public native String getVideoNameByUserId(int userId, boolean isWhiteboard);

    public native boolean getVideoIsMuteByUserId(int userId, boolean isWhiteboard);

    public native boolean getVideoIsHandupByUserId(int userId, boolean isWhiteboard);

    /**
     * Takes only the id, with no isWhiteboard flag, unlike the neighbouring per-user video
     * getters.
     */
    public native boolean getVideoIsMaxSpeakerByUserId(int userId);

    public native boolean getVideoIsLoadingByUserId(int userId, boolean isWhiteboard);

    public native int getVideoStreamTypeByUserId(int userId, boolean isWhiteboard);

    public native int getVideoNetQualityByUserId(int userId, boolean isWhiteboard);

    /**
     * Returns a user id as an int, the same type the per-user getters above take.
     */
    public native int getMajorVideoUserId();

    public native String getSelfInterpreter();

    public native String getSelfName();

    public native boolean getSelfHandup();

    public native int getSelfShareMode();

    public native boolean getSelfShareState();

    public native boolean getIsAllowOpenCamera();

    public native boolean getIsInviteOpenMic();
    
    public native boolean getEnableInviteMicCamera();

    public native boolean getEnableAllowOpenCamera();

    public native boolean getEnableForceCloseCamera();

    public native String getAudienceList();

    public native int getSelfRole();

    public native String getSpeakerList();

    public native String getSelfConstantInfo();

    public native String getWaitingList();

    public native int getWaitingAttendeeSize();

    public native String getAudienceSizeInfo();

    public native String getConfRollCallInfo();

    public native String getConfHandupInfo();

    public native String getConfBroadcastInfo();

    public native String getWaitingRoomInfo();

    public native String getLocalVideoName();

    public native int getLocalVideoNetQuality();

    /**
     * Looks up one attendee by int user id and returns it as a String, in the same form
     * getAttendeeList uses for the whole list.
     */
    public native String getAttendeeByUserId(int userId);

    public native boolean getSelfHasCloudRecordPermission();

    public native boolean getSelfHasLocalRecordPermission();

    public native String getVideoQOSInfo();

    public native String getAudioQOSInfo();

    public native boolean getLocalVideoIsMute();

    /**
     * Like the other local video getters, this is a boolean read from native code with no caching
     * on the Java side.
     */
    public native boolean getLocalVideoIsProcessCircle();
}
