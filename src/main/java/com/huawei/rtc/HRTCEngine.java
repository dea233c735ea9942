/*
 * Declares the RTC engine's public operations and owns the one engine of the process. create
 * builds an HRTCEngineImpl on the first call and keeps it in a static field, so every later caller
 * shares that object. The abstract methods cover room membership, local and remote views, audio
 * and video muting, encoding, external capture and frame output, audio files, network tests and
 * screen capture. Extra rooms are reached through the connections that createConnection makes.
 */
package com.huawei.rtc;

import android.content.Context;
import android.view.SurfaceView;
import com.huawei.rtc.internal.HRTCEngineImpl;
import com.huawei.rtc.models.HRTCConnectInfo;
import com.huawei.rtc.models.HRTCNetworkTestConfig;
import com.huawei.rtc.models.HRTCSubStreamEncParam;
import com.huawei.rtc.models.HRTCUserInfo.HRTCRoleType;
import com.huawei.rtc.models.HRTCUserInfo;
import com.huawei.rtc.models.HRTCVideoEncParam;
import com.huawei.rtc.models.HRTCVideoFrame;
import com.huawei.rtc.utils.HRTCEnums.HRTCMediaType;
import com.huawei.rtc.utils.HRTCEnums.HRTCOrientationMode;
import com.huawei.rtc.utils.HRTCEnums.HRTCRemoteAudioMode;
import com.huawei.rtc.utils.HRTCEnums.HRTCRotationType;
import com.huawei.rtc.utils.HRTCEnums.HRTCSpeakerModel;
import com.huawei.rtc.utils.HRTCEnums.HRTCStreamType;
import com.huawei.rtc.utils.HRTCEnums.HRTCVideoDisplayMode;
import com.huawei.rtc.utils.HRTCEnums.HRTCVideoEncodeResolutionMode;
import com.huawei.rtc.utils.HRTCEnums.HRTCVideoMirrorType;
import com.huawei.rtc.utils.HRTCEnums.HRTCVideoStreamType;
import java.util.List;

/**
 * The RTC media engine: rooms, audio and video streams.
 */
public abstract class HRTCEngine {
    /**
     * Null until the first successful create; nothing in this class resets it, so the engine lasts
     * as long as the class does.
     */
    private static HRTCEngine engine;

    /**
     * Creates the engine once; later calls return the same one.
     */
    public static synchronized HRTCEngine create(Context context, String token, String appId, IHRTCEngineEventHandler handler) {
        // The static synchronized lock keeps two threads from both seeing null and building two
        // engines. Later calls ignore their context, token, appId and handler. If the
        // HRTCEngineImpl constructor throws, engine stays null and the next call tries again.
        if (engine == null) {
            engine = new HRTCEngineImpl(context, token, appId, handler);
        }
        return engine;
    }

    public abstract HRTCConnection createConnection(String token, IHRTCConnectionEventHandler handler);

    /**
     * Unlike HRTCConnection.joinRoom, this takes the room id as an argument.
     */
    public abstract int joinRoom(HRTCUserInfo userInfo, String roomId, HRTCMediaType mediaType);

    public abstract int leaveRoom();

    /**
     * One of two overloads; the one below takes no display mode.
     */
    public abstract int setupLocalView(SurfaceView view, HRTCVideoDisplayMode renderMode);

    public abstract int setupLocalView(SurfaceView view);

    public abstract int setupRemoteView(String userId, SurfaceView view);

    public abstract void setLayoutDirect(HRTCOrientationMode mode);

    public abstract int switchCamera();

    public abstract int muteLocalAudio(boolean mute);

    public abstract int setSpeakerModel(HRTCSpeakerModel mode);

    public abstract int setDefaultSpeakerModel(HRTCSpeakerModel mode);

    public abstract int muteLocalVideo(boolean mute);

    public abstract int setVideoMuteImage(String imgPath, int fillMode);

    public abstract int logUpload();

    /**
     * This overload takes a stream index and a list of parameters; the next one takes a single
     * HRTCVideoEncParam.
     */
    public abstract int setVideoEncParam(int streamIndex, List<HRTCVideoEncParam> videoEncParams);

    public abstract int setVideoEncParam(HRTCVideoEncParam videoEncParam);

    public abstract int enableSmallVideoStream(boolean enable, HRTCVideoEncParam videoEncParam);

    /**
     * One of two overloads; the next one also names the room that the role applies to.
     */
    public abstract int setUserRole(HRTCRoleType roleType);

    public abstract int setUserRole(String roomId, HRTCRoleType roleType);

    public abstract int adjustRecordingVolume(int volume);

    public abstract int adjustPlaybackVolume(int volume);

    public abstract int startPreview();

    public abstract int stopPreview();

    /**
     * The local and remote flags here differ from HRTCConnection's same-named methods, which take
     * outputAudioFrame and beforeMixerOutput for audio, and enable and mirror for video and data.
     */
    public abstract int setExternalAudioFrameOutputEnable(boolean isLocalOutput, boolean isRemoteOutput);

    public abstract int setExternalVideoFrameOutputEnable(boolean isLocalOutput, boolean isRemoteOutput);

    public abstract int setExternalDataFrameOutputEnable(boolean isLocalOutput, boolean isRemoteOutput);

    public abstract int selectVideoFrameOutput(String strUserID);

    public abstract int unSelectVideoFrameOutput(String strUserID);

    public abstract int setExternalAudioCapture(boolean enable, int sampleRate, int channel);

    public abstract int setExternalVideoCapture(boolean enable);

    public abstract int pushExternalAudioFrame(byte[] audioFrame);

    public abstract int pushExternalVideoFrame(HRTCVideoFrame videoFrame);

    public abstract int renewSignature(String signature, long timestamp);

    public abstract int startRemoteStreamView(String userId, SurfaceView view, HRTCStreamType streamType);

    /**
     * The boolean is named isAdaptiveRotation here, while HRTCConnection's matching overload names
     * it renderSuccess.
     */
    public abstract int startRemoteStreamView(String userId, SurfaceView view, HRTCStreamType streamType, boolean isAdaptiveRotation);

    public abstract int setPriorRemoteVideoStreamType(HRTCVideoStreamType streamType);

    public abstract int setRemoteVideoStreamType(String userId, HRTCVideoStreamType streamType);

    public abstract int setRemoteVideoAdjustResolution(boolean enable);

    public abstract int stopRemoteStreamView(String userId);

    public abstract int setRemoteViewDisplayMode(String userId, HRTCVideoDisplayMode displayMode);

    public abstract int startRemoteSubStreamView(String userId, SurfaceView view);

    public abstract int stopRemoteSubStreamView(String userId);

    public abstract int setRemoteSubStreamViewRotation(String userId, HRTCRotationType rotationType);

    public abstract int setRemoteSubStreamViewDisplayMode(String userId, HRTCVideoDisplayMode displayMode);

    public abstract int setRemoteAudioTopNVoice(int n);

    public abstract int muteRemoteAudio(String userId, boolean mute);

    public abstract int setLocalViewMirror(HRTCVideoMirrorType mode);

    public abstract int setVideoEncoderMirror(HRTCVideoMirrorType mode);

    public abstract int setLocalViewDisplayMode(HRTCVideoDisplayMode mode);

    public abstract int startAudioFile(String filePath, int loopCount, int replace, int flag);

    public abstract int stopAudioFile();

    public abstract int pauseAudioFile();

    public abstract int resumeAudioFile();

    public abstract int muteAllRemoteAudio(boolean mute);

    public abstract int muteAllRemoteVideo(boolean mute);

    public abstract int enableLocalVideo(boolean enable);

    public abstract int enableLocalAudio(boolean enable);

    public abstract int enableUserVolumeNotify(int interval);

    public abstract int muteRemoteVideo(String userId, boolean mute);

    public abstract int startNetworkTest(HRTCNetworkTestConfig config);

    public abstract int stopNetworkTest();

    public abstract int enableHowlingDetect(boolean enable);

    public abstract int enableVideoBeauty(boolean enable);

    public abstract int setDefaultImage(String imagePath);

    /**
     * Named disableRejoinRooom; HRTCConnection's counterpart is disableRejoinRoom, so each must be
     * called by the spelling it is declared with.
     */
    public abstract int disableRejoinRooom(boolean disable);

    public abstract int setDefaultMuteAllRemoteVideoStreams(boolean mute);

    public abstract int setDefaultMuteLocalVideoStreams(boolean mute);

    public abstract int setVideoEncodeResolutionMode(HRTCVideoEncodeResolutionMode videoEncodeResolutionMode);

    public abstract int setParameters(String parameters);

    public abstract int enableStreamRecvPacketNotify(boolean enable, int interval);

    public abstract int enableVideoSuperResolution(boolean enable);

    public abstract int connectOtherRoom(HRTCConnectInfo param);

    public abstract int disconnectOtherRoom(HRTCConnectInfo param);

    public abstract int enableTopThreeAudioMode(boolean enable);

    public abstract int setRemoteAudioMode(HRTCRemoteAudioMode remoteAudioMode);

    /**
     * enableTls and enableSrtp return void, so unlike most methods here they give no status.
     */
    public abstract void enableTls(boolean enable);

    public abstract void enableSrtp(boolean enable);

    public abstract int startScreenCapture();

    public abstract int stopScreenCapture();

    public abstract int setScreenSmooth(boolean enable);

    public abstract int setSubStreamEncParam(HRTCSubStreamEncParam encParam);
}
