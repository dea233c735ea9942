/*
 * Declares the per-room operations of an extra RTC connection, such as the ones
 * HRTCEngine.createConnection returns. These cover joining and leaving, roles and signatures,
 * muting remote audio and video, binding remote views and enabling frame output. Besides
 * getRoomId, every method returns an int except release, enableTls and enableSrtp, which return
 * nothing and so report no result.
 */
package com.huawei.rtc;

import android.view.SurfaceView;
import com.huawei.rtc.models.HRTCUserInfo;
import com.huawei.rtc.utils.HRTCEnums;

/**
 * A room connection of the RTC engine besides the main one.
 */
public abstract class HRTCConnection {
    public abstract String getRoomId();

    public abstract int enableStreamRecvPacketNotify(boolean enable, int timeInterval);

    /**
     * Takes no room id, unlike HRTCEngine.joinRoom, which is given the room as an argument.
     */
    public abstract int joinRoom(HRTCUserInfo userInfo, HRTCEnums.HRTCMediaType mediaType);

    public abstract int leaveRoom();

    public abstract int renewSignature(String signature, long timeStamp);

    public abstract int disableRejoinRoom(boolean disable);

    public abstract int setUserRole(HRTCUserInfo.HRTCRoleType role);

    public abstract int setRemoteAudioTopNVoice(int topN);

    public abstract int muteRemoteAudio(String userId, boolean mute);

    public abstract int muteAllRemoteAudio(boolean mute);

    public abstract int setDefaultMuteAllRemoteVideoStreams(boolean mute);

    public abstract int setPriorRemoteVideoStreamType(HRTCEnums.HRTCVideoStreamType type);

    /**
     * This is separate from startRemoteStreamView, which also takes a stream type.
     */
    public abstract int setupRemoteView(String userId, SurfaceView view);

    public abstract int startRemoteStreamView(String userId, SurfaceView view, HRTCEnums.HRTCStreamType streamType);

    /**
     * The fourth parameter is named renderSuccess here, while the matching HRTCEngine overload
     * names it isAdaptiveRotation.
     */
    public abstract int startRemoteStreamView(String userId, SurfaceView view, HRTCEnums.HRTCStreamType streamType, boolean renderSuccess);

    public abstract int stopRemoteStreamView(String userId);

    public abstract int setRemoteVideoStreamType(String userId, HRTCEnums.HRTCVideoStreamType type);

    public abstract int setRemoteViewDisplayMode(String userId, HRTCEnums.HRTCVideoDisplayMode displayMode);

    public abstract int startRemoteSubStreamView(String userId, SurfaceView view);

    public abstract int stopRemoteSubStreamView(String userId);

    public abstract int setRemoteSubStreamViewDisplayMode(String userId, HRTCEnums.HRTCVideoDisplayMode displayMode);

    public abstract int setRemoteSubStreamViewRotation(String userId, HRTCEnums.HRTCRotationType rotationType);

    public abstract int muteRemoteVideo(String userId, boolean mute);

    public abstract int muteAllRemoteVideo(boolean mute);

    public abstract int setRemoteVideoAdjustResolution(boolean isEnable);

    /**
     * These output switches take different pairs of flags from the engine's: outputAudioFrame and
     * beforeMixerOutput for audio, enable and mirror for video and data.
     */
    public abstract int setExternalAudioFrameOutputEnable(boolean outputAudioFrame, boolean beforeMixerOutput);

    public abstract int setExternalVideoFrameOutputEnable(boolean enable, boolean mirror);

    public abstract int setExternalDataFrameOutputEnable(boolean enable, boolean mirror);

    public abstract int changeUserName(String rtcUserName);

    public abstract int enableTopThreeAudioMode(boolean enable);

    public abstract int setRemoteAudioMode(HRTCEnums.HRTCRemoteAudioMode mode);

    public abstract void release();

    public abstract void enableTls(boolean enable);

    public abstract void enableSrtp(boolean enable);
}
