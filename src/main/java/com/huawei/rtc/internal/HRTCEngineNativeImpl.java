/*
 * Java side of a JNI bridge to a native real-time audio and video engine. A single shared instance
 * is kept in a static field. Outgoing calls turn typed arguments into what the native layer
 * accepts: enum ordinals, ViERenderer surface slot indices, or tag-delimited strings such as
 * <rtc><joinRoomParam>…</joinRoomParam></rtc>. Most of them hand back the native status code, and
 * many also log a non-zero result. Incoming events arrive through processNotifyCallback, which
 * parses tag-delimited content by numeric message type and calls the matching
 * HRTCDispatchEventHandler method, and through the synchronized frame callbacks, which copy media
 * out of direct ByteBuffers shared with native code. Joining a room or starting a preview
 * registers with HRTCVideoOrientation, and onLeaveRoomProcess undoes that and releases buffers and
 * surface slots.
 */
package com.huawei.rtc.internal;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceView;

import com.huawei.media.video.ViERenderer;
import com.huawei.rtc.models.HRTCAudioFrame;
import com.huawei.rtc.models.HRTCConnectInfo;
import com.huawei.rtc.models.HRTCLocalAudioStats;
import com.huawei.rtc.models.HRTCLocalVideoStats;
import com.huawei.rtc.models.HRTCNetworkTestConfig;
import com.huawei.rtc.models.HRTCNetworkTestResult;
import com.huawei.rtc.models.HRTCNetworkTestResultParam;
import com.huawei.rtc.models.HRTCQualityInfo;
import com.huawei.rtc.models.HRTCRemoteAudioStats;
import com.huawei.rtc.models.HRTCRemoteVideoStats;
import com.huawei.rtc.models.HRTCStatsInfo;
import com.huawei.rtc.models.HRTCStreamPacketInfo;
import com.huawei.rtc.models.HRTCSubStreamEncParam;
import com.huawei.rtc.models.HRTCUserInfo;
import com.huawei.rtc.models.HRTCVideoEncParam;
import com.huawei.rtc.models.HRTCVideoFrame;
import com.huawei.rtc.models.HRTCVideoFrameBuffer;
import com.huawei.rtc.models.HRTCVolumeInfo;
import com.huawei.rtc.utils.HRTCEnums;
import com.huawei.rtc.utils.HRTCLocSystem;
import com.huawei.rtc.utils.HRTCParser;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * getInstance keeps one shared instance in the static instance field. The mutable state held here
 * is the local view slot, the per-user video buffers, the audio playback buffer and the event
 * handler, so every caller of getInstance sees the same view bindings and buffers.
 */
public class HRTCEngineNativeImpl {
    /**
     * Capacity in bytes of the direct audio playback buffer. onPlaybackAudioFrame reads
     * samplesPerChannel × bytesPerSample × channels bytes from it, for example 480 × 2 × 2 = 1920,
     * which fits. A frame needing more than 2048 bytes makes ByteBuffer.limit throw
     * IllegalArgumentException.
     */
    private static final int AUDIO_MAX_BUFFER_SIZE = 2048;
    /**
     * Equals 3,110,400 bytes, which is also 1920 × 1080 × 1.5. selectVideoFrameOutput allocates a
     * fresh direct buffer of this size on every call and registers the same size with native code
     * as the buffer's capacity.
     */
    private static final int VIDEO_MAX_BUFFER_SIZE = 1920 * 1620;
    /**
     * Created on the first getInstance call. No code here resets it, so after uninit a later
     * getInstance returns the same object and does not run jniInit again.
     */
    private static HRTCEngineNativeImpl instance = null;
    /**
     * Receives every event and frame callback. It stays null until setEventHandler is called.
     * notifyCallback checks for null and drops messages, but the frame callbacks call it without a
     * check.
     */
    private HRTCDispatchEventHandler mNativeEventHandler;
    /**
     * Slot index in ViERenderer of the surface bound as the local view, or -1 when none is bound.
     * setupLocalVideo and setupLocalVideoEx use it to free the previous slot before replacing it,
     * and onLeaveRoomProcess resets it to -1.
     */
    private int localViewIndex = -1;
    /**
     * One entry per selectVideoFrameOutput call, pairing a user id with the direct buffer that
     * native code fills. The same user id may appear more than once. CopyOnWriteArrayList
     * iterators walk a snapshot, so the loops that call remove on this list while iterating do not
     * throw ConcurrentModificationException, and onRenderVideoFrame can iterate while another
     * thread removes entries.
     */
    private final CopyOnWriteArrayList<HRTCVideoFrameBuffer> videoFrameBufferArrayList
            = new CopyOnWriteArrayList<>();
    /**
     * Allocated once and reused for every playback frame. It is direct so native code can write
     * into it. It reaches native code only through setAudioFramePlaybackBuffer.
     */
    private ByteBuffer audioPlaybackByteBuffer = ByteBuffer.allocateDirect(AUDIO_MAX_BUFFER_SIZE);

    /**
     * Lazy creation: the first call constructs the object and runs jniInit on it before returning.
     * Every later call returns the stored object without native work.
     */
    public static HRTCEngineNativeImpl getInstance() {
        if (null == instance) {
            instance = new HRTCEngineNativeImpl();
            instance.jniInit();
        }
        return instance;
    }

    /**
     * Static, so it does not go through getInstance and does not trigger jniInit.
     */
    public static String getVersion() {
        return jniGetVersion();
    }

    /**
     * Replaces the previous handler. Passing null makes notifyCallback log and drop all later
     * messages.
     */
    public void setEventHandler(HRTCDispatchEventHandler eventHandler) {
        mNativeEventHandler = eventHandler;
    }

    /**
     * Separate from rtcUninit, which has its own native call. This one returns no status and
     * leaves the Java-side buffers, view slot and static instance untouched.
     */
    public void uninit() {
        jniUninit();
    }

    public int setLogParam(String logParam) {
        return jniSetLogParam(logParam);
    }

    public int setDefaultLogPath(String logPath) {
        return jniSetDefaultLogPath(logPath);
    }

    /**
     * Both strings are passed to native code unchanged, and the native status is returned as is.
     */
    public int rtcInit(String engineProtectAddress, String engineType) {
        return jniRtcInit(engineProtectAddress, engineType);
    }

    public int rtcUninit() {
        return jniRtcUninit();
    }

    /**
     * Returns the native result unchanged. The connection-scoped methods below take an int handle,
     * and notifications carry a handle parsed from the <handle> tag.
     */
    public int createConnection() {
        return jniCreateConnection();
    }

    public int destroyConnection(int handle) {
        return jniDestroyConnection(handle);
    }

    /**
     * Unlike destroyConnection, this returns no status. onConnectionRelease is the callback that
     * reports a connection's release to the handler.
     */
    public void deactivateConnection(int handle) {
        jniDeactivateConnection(handle);
    }

    public int connectionBindRoomId(int handle, String roomId) {
        return jniConnectionBindRoomId(handle, roomId);
    }

    /**
     * Native lookup from handle to room id. jniGetHandleByRoomId performs the reverse lookup for
     * the frame callbacks.
     */
    public String getConnectionRoomId(int handle) {
        return jniGetConnectionRoomId(handle);
    }

    public int setAndroidDeviceModel(String deviceModel) {
        return jniSetAndroidDeviceModel(deviceModel);
    }

    /**
     * Passes the Android Context to native audio setup; setAndroidObjectsForVideo does the same
     * for video.
     */
    public int setAndroidObjectsForAudio(Context sApplicationContext) {
        return jniSetAndroidObjectsForAudio(sApplicationContext);
    }

    public int setAndroidObjectsForVideo(Context sApplicationContext) {
        return jniSetAndroidObjectsForVideo(sApplicationContext);
    }

    /**
     * Join sequence: context check, build the join string, send basic tracking info, call
     * jniJoinRoom, and only on success select camera index 1 and register for orientation events.
     * A non-zero native result is returned before any orientation work.
     */
    public int joinRoom(int handle, HRTCUserInfo userInfo, String roomId, HRTCEnums.HRTCMediaType type) {
        // Without a context from HRTCLocSystem the method returns 1 at once, and nothing is sent
        // to native code.
        if (null == HRTCLocSystem.getContext()) {
            return 1;
        }

        // userInfo must be non-null, because getJoinRoomParam calls its getters directly. A null
        // role or media type produces an empty element instead.
        String strJoinRoomParam =  getJoinRoomParam(userInfo, roomId, type);

        String accessNet = HRTCLocSystem.getAccessNet();
        String carrier =  HRTCLocSystem.getCarrier();
        // The platform string is the word android, a space, and Build.VERSION.RELEASE. The user
        // agent is Build.BRAND and Build.MODEL joined by a hyphen.
        String platform = "android " + Build.VERSION.RELEASE;
        String useragent = Build.BRAND + "-" + Build.MODEL;
        String strBasicTrackInfo =  getBasicTrackInfo(accessNet, carrier, platform, useragent);
        // Sent before jniJoinRoom, so native code already holds the network and device description
        // when the join request is made. Its return value is ignored, and a failure here does not
        // stop the join.
        jniSetBasicTrackInfo(strBasicTrackInfo);

        // Any non-zero status is handed back unchanged, and the camera and orientation state stay
        // as they were.
        int ret = jniJoinRoom(handle, strJoinRoomParam);
        if (0 != ret) {
            return ret;
        }

        // The same two post-success steps appear in startPreview. The join-success notification
        // (type 3) calls onJoinRoomProcess again as well.
        HRTCVideoOrientation.getInstance().setCurCameraIndex(1);

        onJoinRoomProcess();

        return 0;
    }

    public int leaveRoom(int handle) {
        return jniLeaveRoom(handle);
    }

    /**
     * A null view unbinds the current local surface; a non-null view binds a new slot and frees
     * any previous one. On native failure the slot just passed is freed and localViewIndex goes
     * back to -1. Error codes are returned unchanged.
     */
    public int setupLocalVideo(SurfaceView localView) {
        // Stays 0 when the view is null, so in the removal path native code receives slot 0.
        int localSurfaceIndex = 0;

        if (localView == null) {
            Log.d("HRTCEngine", "input local view is null, remove local video.");
            // Removing a view when none is bound fails with 90000005 and makes no native call.
            if (-1 == localViewIndex) {
                Log.e("HRTCEngine", "local video does not exist!");
                return 90000005;
            }
            // The surface is detached from its slot before the native call, so it is released even
            // if native code then reports an error.
            ViERenderer.setSurfaceNullFromIndex(localViewIndex);
            localViewIndex = -1;
        } else {
            // A result of -1 means ViERenderer could not give the view a slot.
            localSurfaceIndex = ViERenderer.getIndexOfSurface(localView);

            if (-1 == localSurfaceIndex) {
                Log.e("HRTCEngine", "surfaceview exceeds maximum number!");
                return 90000007;
            }

            // When a view is already bound, its slot is freed before the new slot is adopted, so
            // at most one local slot is held by this field at a time.
            if (-1 != localViewIndex) {
                Log.w("HRTCEngine", "local video already exists, replace it!");
                ViERenderer.setSurfaceNullFromIndex(localViewIndex);
            }

            localViewIndex = localSurfaceIndex;
        }

        // Called for both binding and removal; in the removal case localSurfaceIndex is still 0.
        int ret= jniSetupLocalVideo(localSurfaceIndex);

        // A failed call frees the slot that was passed, which is slot 0 after a removal, and
        // forgets the local view. Any slot freed before the call stays freed.
        if (ret != 0) {
            ViERenderer.setSurfaceNullFromIndex(localSurfaceIndex);
            localViewIndex = -1;
            return ret;
        }
        return 0;
    }

    /**
     * Same steps and error codes as setupLocalVideo, except that the display mode ordinal is also
     * sent to jniSetupLocalVideoEx. A change to one method's slot handling should be mirrored in
     * the other.
     */
    public int setupLocalVideoEx(SurfaceView localView, HRTCEnums.HRTCVideoDisplayMode displayMode) {
        int localSurfaceIndex = 0;

        if (localView == null) {
            Log.d("HRTCEngine", "input local view is null, remove local video.");
            if (-1 == localViewIndex) {
                Log.e("HRTCEngine", "local video does not exist!");
                return 90000005;
            }
            ViERenderer.setSurfaceNullFromIndex(localViewIndex);
            localViewIndex = -1;
        } else {
            localSurfaceIndex = ViERenderer.getIndexOfSurface(localView);

            if (-1 == localSurfaceIndex) {
                Log.e("HRTCEngine", "surfaceview exceeds maximum number!");
                return 90000007;
            }

            if (-1 != localViewIndex) {
                Log.w("HRTCEngine", "local video already exists, replace it!");
                ViERenderer.setSurfaceNullFromIndex(localViewIndex);
            }

            localViewIndex = localSurfaceIndex;
        }

        // displayMode must be non-null, because its ordinal is read here, after the slot
        // bookkeeping has already run.
        int ret= jniSetupLocalVideoEx(localSurfaceIndex, displayMode.ordinal());

        if (ret != 0) {
            ViERenderer.setSurfaceNullFromIndex(localSurfaceIndex);
            localViewIndex = -1;
            return ret;
        }
        return 0;
    }

    /**
     * A null view looks up the user's main-stream slot (isAux false), frees it, and sends slot 0
     * to native code. A non-null view gets a new slot, or 90000045 when none is available.
     */
    public int setupRemoteView(int handle, String userId, SurfaceView remoteView) {
        int remoteSurfaceIndex;
        if (remoteView == null) {
            // Native code supplies the old slot for this user, and that index goes straight to
            // setSurfaceNullFromIndex.
            int oldIndex = jniGetRemoteViewFromUserId(handle, userId, false);
            ViERenderer.setSurfaceNullFromIndex(oldIndex);
            remoteSurfaceIndex = 0;
        } else {
            remoteSurfaceIndex = ViERenderer.getIndexOfSurface(remoteView);
            if (-1 == remoteSurfaceIndex) {
                Log.e("HRTCEngine", "surfaceview exceeds maximum number!");
                return 90000045;
            }
        }

        // On failure the slot passed is freed again, which is slot 0 in the removal case.
        int ret = jniSetupRemoteView(handle, userId, remoteSurfaceIndex);
        if (ret != 0) {
            ViERenderer.setSurfaceNullFromIndex(remoteSurfaceIndex);
            return ret;
        }

        return 0;
    }

    public int muteLocalAudio(boolean mute) {
        return jniMuteLocalAudio(mute);
    }

    /**
     * The int goes to native code as is, with no enum conversion; setDefaultSpeakerModel does the
     * same.
     */
    public int setSpeakerModel(int speakerModel) {
        return jniSetSpeakerModel(speakerModel);
    }

    public int setDefaultSpeakerModel(int speakerModel) {
        return jniSetDefaultSpeakerModel(speakerModel);
    }

    /**
     * isAux selects between the main-stream slot and the sub-stream slot. stopRemoteStreamView
     * asks with false, stopRemoteSubStreamView with true.
     */
    public int getRemoteViewFromUserId(int handle, String userId, boolean isAux) {
        return jniGetRemoteViewFromUserId(handle, userId, isAux);
    }

    public int muteLocalVideo(boolean mute) {
        return jniMuteLocalVideo(mute);
    }

    /**
     * Returns the native code and logs it when it is non-zero.
     */
    public int setVideoMuteImage(String imagePath, int videoType) {
        int ret = jniSetVideoMuteImage(imagePath, videoType);
        if (ret != 0) {
            Log.e("HRTCEngine", "jniSetVideoMuteImage fail:" + ret);
            return ret;
        }

        return 0;
    }

    /**
     * Public form of the call joinRoom makes with the string from getBasicTrackInfo. Here the
     * caller supplies the whole string.
     */
    public int setBasicTrackInfo(String trackInfo) {
        return jniSetBasicTrackInfo(trackInfo);
    }

    /**
     * Progress and the final result come back as notifications of types 12 and 11.
     */
    public int logUpload() {
        return jniLogUpload();
    }

    /**
     * Encodes all entries into one tag string with index-suffixed element names. For two entries
     * the output starts
     * <rtc><allVideoEncParam><counts>2</counts><streamType0>…</streamType0><width0>…, and the
     * entry at index 1 uses width1, height1 and so on.
     */
    public int setVideoEncoder(int handle,  List<HRTCVideoEncParam> videoEncParam) {
        StringBuilder stringBuilderParam = new StringBuilder();
        // An empty list produces <counts>0</counts> with no indexed elements, and it is still
        // sent. A null list throws NullPointerException here.
        int streamNum = videoEncParam.size();

        stringBuilderParam.append("<rtc>");
        stringBuilderParam.append("<allVideoEncParam>");

        // 拼接设置参数个数
        stringBuilderParam.append("<counts>");
        stringBuilderParam.append(streamNum);
        stringBuilderParam.append("</counts>");
        // The suffix is the list position, so native code pairs fields by position, not by any id
        // inside the entry.
        for (int i = 0; i < streamNum; i++) {
            HRTCVideoEncParam tempVideoEncParam = videoEncParam.get(i);
            String index = String.valueOf(i);
            // 拼接主辅路信息
            stringBuilderParam.append("<streamType" + index + ">");
            // The enum ordinal is sent, so reordering the constants of that enum changes what
            // native code receives.
            stringBuilderParam.append(tempVideoEncParam.getStreamType().ordinal());
            stringBuilderParam.append("</streamType" + index + ">");
            // 拼接视频宽度
            stringBuilderParam.append("<width" + index + ">");
            stringBuilderParam.append(tempVideoEncParam.getWidth());
            stringBuilderParam.append("</width" + index + ">");
            // 拼接视频高度
            stringBuilderParam.append("<height" + index + ">");
            stringBuilderParam.append(tempVideoEncParam.getHeight());
            stringBuilderParam.append("</height" + index + ">");
            // 拼接帧率
            stringBuilderParam.append("<frameRate" + index + ">");
            stringBuilderParam.append(tempVideoEncParam.getFrameRate());
            stringBuilderParam.append("</frameRate" + index + ">");
            // 拼接最低帧率
            stringBuilderParam.append("<minFrameRate" + index + ">");
            stringBuilderParam.append(tempVideoEncParam.getMinFrameRate());
            stringBuilderParam.append("</minFrameRate" + index + ">");
            // 拼接码率
            stringBuilderParam.append("<bitrate" + index + ">");
            stringBuilderParam.append(tempVideoEncParam.getBitrate());
            stringBuilderParam.append("</bitrate" + index + ">");
            // 拼接最低码率
            stringBuilderParam.append("<minBitrate" + index + ">");
            stringBuilderParam.append(tempVideoEncParam.getMinBitrate());
            stringBuilderParam.append("</minBitrate" + index + ">");
            // 拼接是否禁用分辨率调整
            if (tempVideoEncParam.getDisableAdjustRes()) {
                stringBuilderParam.append("<disableAdjustRes" + index + ">");
                stringBuilderParam.append(1);
                stringBuilderParam.append("</disableAdjustRes" + index + ">");
            } else {
                stringBuilderParam.append("<disableAdjustRes" + index + ">");
                stringBuilderParam.append(0);
                stringBuilderParam.append("</disableAdjustRes" + index + ">");
            }
        }
        stringBuilderParam.append("</allVideoEncParam>");
        stringBuilderParam.append("</rtc>");

        // The same handle-scoped native call as setVideoEncoderForDualStream's sibling, but this
        // one carries the multi-entry format.
        return jniSetVideoEncoder(handle, stringBuilderParam.toString());
    }

    public int trackNetworkChanged(String accessNet) {
        return jniTrackNetworkChanged(accessNet);
    }

    /**
     * role.ordinal() is sent, so the order of HRTCRoleType constants forms part of the native
     * contract. setUserRoleWithRoomId takes a raw int and a room id instead of a handle.
     */
    public int setUserRole(int handle, HRTCUserInfo.HRTCRoleType role) {
        return jniSetUserRole(handle, role.ordinal());
    }

    public int setUserRoleWithRoomId(String roomId, int role) {
        return jniSetUserRoleWithRoomId(roomId, role);
    }

    /**
     * Raw volume values reach native code unchecked.
     */
    public int adjustRecordingVolume(int recordingVolume) {
        return jniAdjustRecordingVolume(recordingVolume);
    }

    public int adjustPlaybackVolume(int playbackVolume) {
        return jniAdjustPlaybackVolume(playbackVolume);
    }

    /**
     * Mirrors the tail of joinRoom: on success it selects camera index 1 and registers for
     * orientation events. On failure it returns the native code with no Java-side change.
     */
    public int startPreview() {
        int ret = jniStartPreview();
        if (0 != ret) {
            return ret;
        }

        HRTCVideoOrientation.getInstance().setCurCameraIndex(1);

        onJoinRoomProcess();

        return 0;
    }

    /**
     * onLeaveRoomProcess runs before jniStopPreview, so buffers, orientation registration and
     * surface slots are released even when the native stop fails.
     */
    public int stopPreview() {
        onLeaveRoomProcess();
        return jniStopPreview();
    }

    /**
     * When external output is requested, the shared playback buffer is registered with native code
     * first. onPlaybackAudioFrame then has data to read in that buffer.
     */
    public int setExternalAudioFrameOutputEnable(boolean enable, boolean isEnableOutputExt) {
        if (isEnableOutputExt) {
            // The result of the buffer registration is ignored; only the enable call's status is
            // returned.
            setAudioFramePlaybackBuffer();
        }
        return jniSetExternalAudioFrameOutputEnable(enable, isEnableOutputExt);
    }

    /**
     * Unlike the audio variant, this registers no buffer. Video buffers are registered per user
     * through selectVideoFrameOutput.
     */
    public int setExternalVideoFrameOutputEnable(boolean enable, boolean isEnableOutputExt) {
        return jniSetExternalVideoFrameOutputEnable(enable, isEnableOutputExt);
    }

    public int setExternalDataFrameOutputEnable(boolean enable, boolean isEnableOutputExt) {
        return jniSetExternalDataFrameOutputEnable(enable, isEnableOutputExt);
    }

    /**
     * Each call allocates a new 3,110,400-byte direct buffer and adds an entry even if the user
     * already has one, so repeated calls make onRenderVideoFrame deliver each frame once per
     * entry. The entry is kept even when the native registration returns an error.
     */
    public int selectVideoFrameOutput(String userId) {
        Log.i("HRTCEngine", "selectVideoFrameOutput userId:" + userId);
        ByteBuffer directVideoBuffer = ByteBuffer.allocateDirect(VIDEO_MAX_BUFFER_SIZE);
        videoFrameBufferArrayList.add(new HRTCVideoFrameBuffer(userId, directVideoBuffer));
        return setVideoFrameByteBuffer(userId, directVideoBuffer, VIDEO_MAX_BUFFER_SIZE);
    }

    /**
     * Always registers the same buffer object with a capacity of 2048, so calling it again does
     * not allocate.
     */
    public int setAudioFramePlaybackBuffer() {
        Log.i("HRTCEngine", "setAudioFramePlaybackBuffer!");
        return jniSetAuidoFramePlaybackBuffer(audioPlaybackByteBuffer, AUDIO_MAX_BUFFER_SIZE);
    }

    /**
     * Removes every entry whose user id equals userId, not just the first. It then tells native
     * code to drop that user's buffer by sending null and 0, even when no entry matched.
     */
    public int unSelectVideoFrameOutput(String userId) {
        Log.i("HRTCEngine", "unSelectVideoFrameOutput userId:" + userId);
        for (HRTCVideoFrameBuffer videoFrameBuffer : videoFrameBufferArrayList) {
            if (videoFrameBuffer.getUserId().equals(userId)) {
                Log.i("HRTCEngine", " unSelectVideoFrameOutput remove userId:" + userId);
                videoFrameBufferArrayList.remove(videoFrameBuffer);
            }
        }
        return setVideoFrameByteBuffer(userId, null, 0);
    }

    /**
     * For each entry, native code is told to release the buffer before the entry leaves the list,
     * so native code never keeps a buffer this class has dropped.
     */
    private void removeAllBuffer() {
        for (HRTCVideoFrameBuffer videoFrameBuffer : videoFrameBufferArrayList) {
            Log.i("HRTCEngine", " removeAllBuffer remove userId:" + videoFrameBuffer.getUserId());
            setVideoFrameByteBuffer(videoFrameBuffer.getUserId(), null, 0);
            videoFrameBufferArrayList.remove(videoFrameBuffer);
        }
    }

    /**
     * Shared by selection (buffer plus size) and release (null plus 0). The third parameter is the
     * byte capacity native code may write into.
     */
    public int setVideoFrameByteBuffer(String userId, ByteBuffer staticByteBuffer, int totalHRTCAudioFrameSize) {
        return jniSetVideoFrameByteBuffer(userId, staticByteBuffer, totalHRTCAudioFrameSize);
    }

    /**
     * Native code receives sampleRate and channels as given; a failure is logged and returned.
     */
    public int setExternalAudioCapture(boolean enable, int sampleRate, int channels) {
        int ret = jniSetExternalAudioCapture(enable, sampleRate, channels);
        if (ret != 0) {
            Log.e("HRTCEngine", "jniSetExternalAudioCapture fail, ret:" + ret);
            return ret;
        }

        return 0;
    }

    public int setExternalVideoCapture(boolean enable) {
        int ret = jniSetExternalVideoCapture(enable);
        if (ret != 0) {
            Log.e("HRTCEngine", "jniSetExternalVideoCapture fail, ret:" + ret);
            return ret;
        }

        return 0;
    }

    public int setExternalDataCapture(boolean enable) {
        int ret = jniSetExternalDataCapture(enable);
        if (ret != 0) {
            Log.e("HRTCEngine", "jniSetExternalDataCapture fail, ret:" + ret);
            return ret;
        }

        return 0;
    }

    /**
     * The byte array goes to native code as is; its size decides how much PCM is pushed.
     */
    public int pushExternalAudioFrame(byte[] pcm) {
        int ret = jniPushExternalAudioFrame(pcm);
        if (ret != 0) {
            Log.e("HRTCEngine", "jniPushExternalAudioFrame fail, ret:" + ret);
            return ret;
        }

        return 0;
    }

    /**
     * The format travels as getNumVal() rather than an ordinal, so the enum's numeric values carry
     * the contract here. The frame must be non-null, and only its byte-array data is used.
     */
    public int pushExternalVideoFrame(HRTCVideoFrame hrtcVideoFrame) {
        int ret = jniPushExternalVideoFrame(hrtcVideoFrame.getFormat().getNumVal(),
                hrtcVideoFrame.getVideoData(), hrtcVideoFrame.getWidth(), hrtcVideoFrame.getHeight());
        if (ret != 0) {
            Log.e("HRTCEngine", "jniPushExternalVideoFrame fail, ret:" + ret);
            return ret;
        }

        return 0;
    }

    /**
     * Uses the ByteBuffer overload when the frame holds a buffer, otherwise the byte-array
     * overload. The buffer takes precedence when both are present.
     */
    public int pushExternalDataFrame(HRTCVideoFrame hrtcVideoFrame) {
        int ret;
        if (null != hrtcVideoFrame.getBuffer()) {
            ret = jniPushExternalDataFrame(hrtcVideoFrame.getFormat().getNumVal(),
                    hrtcVideoFrame.getBuffer(), hrtcVideoFrame.getWidth(), hrtcVideoFrame.getHeight());
        } else {
            ret = jniPushExternalDataFrame(hrtcVideoFrame.getFormat().getNumVal(),
                    hrtcVideoFrame.getVideoData(), hrtcVideoFrame.getWidth(), hrtcVideoFrame.getHeight());
        }

        if (ret != 0) {
            Log.e("HRTCEngine", "jniPushExternalDataFrame fail, ret:" + ret);
            return ret;
        }

        return 0;
    }

    /**
     * Both paths return ret, so the result equals the native status.
     */
    public int renewSignature(int handle, String signature, long ctime) {
        int ret = jniRenewSignature(handle, signature, ctime);
        if (ret != 0) {
            return ret;
        }

        return 0;
    }

    /**
     * A null view is allowed and sends slot 0. A non-null view must get a slot, or 90000008 is
     * returned. On native failure the slot passed is freed, which is slot 0 when no view was
     * given.
     */
    public int startRemoteStreamView(int handle, String userId, SurfaceView remoteView, HRTCEnums.HRTCStreamType videoStreamType, boolean isAux) {
        int remoteSurfaceIndex = 0;

        if (remoteView != null) {
            remoteSurfaceIndex = ViERenderer.getIndexOfSurface(remoteView);
            if (-1 == remoteSurfaceIndex) {
                Log.e("HRTCEngine", "surfaceview exceeds maximum number!");

                return 90000008;
            }
        }

        // The stream type and isAux flag go to native code with the slot; the type is sent as its
        // ordinal.
        int ret = jniStartRemoteStreamView(handle, userId, remoteSurfaceIndex, videoStreamType.ordinal(), isAux);

        if (ret != 0) {
            Log.e("HRTCEngine", "jniStartRemoteStreamView fail:" + ret);
            ViERenderer.setSurfaceNullFromIndex(remoteSurfaceIndex);
            return ret;
        }
        return 0;
    }

    /**
     * The main-stream slot is looked up and freed before the native stop, so the surface is
     * detached even when jniStopRemoteStreamView fails.
     */
    public int stopRemoteStreamView(int handle, String userId) {
        int oldIndex = jniGetRemoteViewFromUserId(handle, userId, false);
        ViERenderer.setSurfaceNullFromIndex(oldIndex);

        int ret = jniStopRemoteStreamView(handle, userId);

        if (ret != 0) {
            Log.e("HRTCEngine", "jniStopRemoteStreamView fail:" + ret);
            return ret;
        }

        return 0;
    }

    /**
     * Rotation is sent as a raw int here, while setRemoteSubStreamViewRotation sends an
     * HRTCRotationType ordinal.
     */
    public int setRemoteViewRotation(int handle, String userId, int rotation) {
        return jniSetRemoteViewRotation(handle, userId, rotation);
    }

    public int setRemoteViewDisplayMode(int handle, String userId, HRTCEnums.HRTCVideoDisplayMode displayMode) {
        int ret = jniSetRemoteViewDisplayMode(handle, userId, displayMode.ordinal());

        if (ret != 0) {
            Log.e("HRTCEngine", "jniSetRemoteViewDisplayMode fail:" + ret);
            return ret;
        }

        return 0;
    }

    /**
     * Unlike startRemoteStreamView, a null view is rejected with 90000005 before any slot lookup
     * or native call.
     */
    public int startRemoteSubStreamView(int handle, String userId, SurfaceView remoteSubView) {
        if (remoteSubView == null) {
            return 90000005;
        }

        int remoteSurfaceIndex = ViERenderer.getIndexOfSurface(remoteSubView);
        if (-1 == remoteSurfaceIndex) {
            Log.e("HRTCEngine", "surfaceview exceeds maximum number!");
            return 90000008;
        }

        int ret = jniStartRemoteSubStreamView(handle, userId, remoteSurfaceIndex);

        if (ret != 0) {
            Log.e("HRTCEngine", "jniStartRemoteSubStreamView fail:" + ret);
            ViERenderer.setSurfaceNullFromIndex(remoteSurfaceIndex);
            return ret;
        }

        return 0;
    }

    /**
     * Same order as stopRemoteStreamView, but the slot lookup passes isAux true so the sub-stream
     * surface is freed.
     */
    public int stopRemoteSubStreamView(int handle, String userId) {
        int oldIndex = jniGetRemoteViewFromUserId(handle, userId, true);
        ViERenderer.setSurfaceNullFromIndex(oldIndex);

        int ret = jniStopRemoteSubStreamView(handle, userId);

        if (ret != 0) {
            Log.e("HRTCEngine", "jniStopRemoteSubStreamView fail:" + ret);
            return ret;
        }

        return 0;
    }

    public int setRemoteSubStreamViewRotation(int handle, String userId, HRTCEnums.HRTCRotationType rotation) {
        int ret = jniSetRemoteSubStreamViewRotation(handle, userId, rotation.ordinal());

        if (ret != 0) {
            Log.e("HRTCEngine", "SetRemoteSubStreamViewRotation fail:" + ret);
            return ret;
        }

        return 0;
    }

    public int setRemoteSubStreamViewDisplayMode(int handle, String userId, HRTCEnums.HRTCVideoDisplayMode displayMode) {
        int ret = jniSetRemoteSubStreamViewDisplayMode(handle, userId, displayMode.ordinal());

        if (ret != 0) {
            Log.e("HRTCEngine", "jniSetRemoteSubStreamViewDisplayMode fail:" + ret);
            return ret;
        }

        return 0;
    }

    /**
     * voiceNum goes to native code unchecked; a non-zero result is logged and returned.
     */
    public int setRemoteAudioTopNVoice(int handle, int voiceNum) {
        int ret = jniSetRemoteAudioTopNVoice(handle, voiceNum);

        if (ret != 0) {
            Log.e("HRTCEngine", "jniSetRemoteAudioTopNVoice fail:" + ret);
            return ret;
        }

        return 0;
    }

    public int muteRemoteAudio(int handle, String userId, boolean mute) {
        int ret = jniMuteRemoteAudio(handle, userId, mute);
        if (ret != 0) {
            Log.e("HRTCEngine", "jniMuteRemoteAudio fail:" + ret);
            return ret;
        }
        return 0;
    }

    public int muteAllRemoteAudio(int handle,boolean mute) {
        int ret = jniMuteAllRemoteAudio(handle, mute);
        if (ret != 0) {
            Log.e("HRTCEngine", "jniMuteAllRemoteAudio fail:" + ret);
            return ret;
        }
        return 0;
    }

    /**
     * Logs and returns ret directly. The result matches the other wrappers, which return 0 only
     * when ret is 0.
     */
    public int muteRemoteVideo(int handle, String userId, boolean mute) {
        int ret = jniMuteRemoteVideo(handle, userId, mute);
        if (ret != 0) {
            Log.e("HRTCEngine", "jniMuteRemoteVideo fail:" + ret);
        }

        return ret;
    }

    public int muteAllRemoteVideo(int handle, boolean mute) {
        int ret = jniMuteAllRemoteVideo(handle, mute);
        if (ret != 0) {
            Log.e("HRTCEngine", "jniMuteAllRemoteVideo fail:" + ret);
        }

        return ret;
    }

    /**
     * The mirror type ordinal is sent. setVideoEncoderMirror sends the same kind of value to a
     * separate native setting.
     */
    public int setLocalViewMirror(HRTCEnums.HRTCVideoMirrorType mirrorType) {
        int ret = jniSetLocalViewMirror(mirrorType.ordinal());

        if (ret != 0) {
            Log.e("HRTCEngine", "jniSetLocalViewMirror fail:" + ret);
            return ret;
        }

        return 0;
    }

    public int setVideoEncoderMirror(HRTCEnums.HRTCVideoMirrorType mirrorType) {
        int ret = jniSetVideoEncoderMirror(mirrorType.ordinal());

        if (ret != 0) {
            Log.e("HRTCEngine", "jniSetVideoEncoderMirror fail:" + ret);
            return ret;
        }

        return 0;
    }

    public int setLocalViewDisplayMode(HRTCEnums.HRTCVideoDisplayMode displayMode) {
        int ret = jniSetLocalViewDisplayMode(displayMode.ordinal());

        if (ret != 0) {
            Log.e("HRTCEngine", "jniSetLocalViewDisplayMode fail:" + ret);
            return ret;
        }

        return 0;
    }

    /**
     * The four values pass straight through. The asynchronous outcome arrives later as
     * notification type 34, and stop, pause and resume report as 35, 36 and 37.
     */
    public int startAudioFile(String audioPath, int repeatTime, int sendAudioVolume,
                                    int localAudioVolume) {
        int ret = jniStartAudioFile(audioPath, repeatTime, sendAudioVolume, localAudioVolume);

        if (ret != 0) {
            Log.e("HRTCEngine", "jniStartAudioFile fail:" + ret);
            return ret;
        }

        return 0;
    }

    public int stopAudioFile() {
        int ret = jniStopAudioFile();

        if (ret != 0) {
            Log.e("HRTCEngine", "jniStopAudioFile fail:" + ret);
            return ret;
        }

        return 0;
    }

    public int pauseAudioFile() {
        int ret = jniPauseAudioFile();

        if (ret != 0) {
            Log.e("HRTCEngine", "jniPauseAudioFile fail:" + ret);
            return ret;
        }

        return 0;
    }

    public int resumeAudioFile() {
        int ret = jniResumeAudioFile();

        if (ret != 0) {
            Log.e("HRTCEngine", "jniResumeAudioFile fail:" + ret);
            return ret;
        }

        return 0;
    }

    public int enableLocalVideo(boolean enable) {
        int ret = jniEnableLocalVideo(enable);

        if (ret != 0) {
            Log.e("HRTCEngine", "jniEnableLocalVideo fail:" + ret);
            return ret;
        }

        return 0;
    }

    public int enableLocalAudio(boolean enable) {
        int ret = jniEnableLocalAudio(enable);

        if (ret != 0) {
            Log.e("HRTCEngine", "jniEnableLocalAudio fail:" + ret);
            return ret;
        }

        return 0;
    }

    /**
     * interval goes to native code unchecked; the resulting volume reports arrive as notification
     * type 33.
     */
    public int enableUserVolumeNotify(int interval) {
        int ret = jniEnableUserVolumeNotify(interval);

        if (ret != 0) {
            Log.e("HRTCEngine", "jniEnableUserVolumeNotify fail:" + ret);
            return ret;
        }

        return 0;
    }

    public int enableRtcStats(boolean enable) {
        return jniEnableRtcStats(enable);
    }

    /**
     * Builds one <networkTestParam> string from the config, writing the two test switches as 1 or
     * 0. The config must be non-null. Results and quality levels arrive as notifications of types
     * 40 and 41.
     */
    public int startNetworkTest(HRTCNetworkTestConfig networkTestConfig) {
        StringBuilder stringBuilderNetworkTestParam = new StringBuilder();
        stringBuilderNetworkTestParam.append("<rtc>");
        stringBuilderNetworkTestParam.append("<networkTestParam>");

        // 拼接userId
        stringBuilderNetworkTestParam.append("<userId>");
        stringBuilderNetworkTestParam.append(networkTestConfig.getUserId());
        stringBuilderNetworkTestParam.append("</userId>");
        // 拼接roomId
        stringBuilderNetworkTestParam.append("<roomId>");
        stringBuilderNetworkTestParam.append(networkTestConfig.getRoomId());
        stringBuilderNetworkTestParam.append("</roomId>");
        // 拼接ctime
        stringBuilderNetworkTestParam.append("<ctime>");
        stringBuilderNetworkTestParam.append(networkTestConfig.getCtime());
        stringBuilderNetworkTestParam.append("</ctime>");
        // 拼接signature
        stringBuilderNetworkTestParam.append("<signature>");
        stringBuilderNetworkTestParam.append(networkTestConfig.getSignature());
        stringBuilderNetworkTestParam.append("</signature>");
        // 拼接enableUplinkTest
        stringBuilderNetworkTestParam.append("<enableUplinkTest>");
        // A true uplink switch becomes 1 and false becomes 0. Native code reads digits here, not
        // true or false.
        stringBuilderNetworkTestParam.append(networkTestConfig.getEnableUplinkTest() ? 1 : 0);
        stringBuilderNetworkTestParam.append("</enableUplinkTest>");
        // 拼接enableDownlinkTest
        stringBuilderNetworkTestParam.append("<enableDownlinkTest>");
        stringBuilderNetworkTestParam.append(networkTestConfig.getEnableDownlinkTest() ? 1 : 0);
        stringBuilderNetworkTestParam.append("</enableDownlinkTest>");
        // 拼接expectedUplinkBitrate
        stringBuilderNetworkTestParam.append("<expectedUplinkBitrate>");
        stringBuilderNetworkTestParam.append(networkTestConfig.getExpectedUplinkBitrate());
        stringBuilderNetworkTestParam.append("</expectedUplinkBitrate>");
        // 拼接expectedDownlinkBitrate
        stringBuilderNetworkTestParam.append("<expectedDownlinkBitrate>");
        stringBuilderNetworkTestParam.append(networkTestConfig.getExpectedDownlinkBitrate());
        stringBuilderNetworkTestParam.append("</expectedDownlinkBitrate>");


        stringBuilderNetworkTestParam.append("</networkTestParam>");
        stringBuilderNetworkTestParam.append("</rtc>");

        // Both return paths give ret, so a failure is passed through without logging.
        int ret = jniStartNetworkTest(stringBuilderNetworkTestParam.toString());

        if (ret != 0) {
            return ret;
        }

        return ret;
    }

    public int stopNetworkTest() {
        int ret = jniStopNetworkTest();

        if (ret != 0) {
            return ret;
        }

        return ret;
    }


    /**
     * Detection results arrive as notifications of types 42 and 43.
     */
    public int enableHowlingDetect(boolean enable) {
        int ret = jniEnableHowlingDetect(enable);

        if (ret != 0) {
            Log.e("HRTCEngine", "jniEnableHowlingDetect fail:" + ret);
            return ret;
        }

        return 0;
    }

    public int enableVideoBeauty(boolean enable) {
        int ret = jniEnableVideoBeauty(enable);

        if (ret != 0) {
            Log.e("HRTCEngine", "jniEnableVideoBeauty fail:" + ret);
            return ret;
        }

        return 0;
    }

    public int setDefaultImage(String imagePath) {
        int ret = jniSetDefaultImage(imagePath);

        if (ret != 0) {
            Log.e("HRTCEngine", "jniSetDefaultImage fail:" + ret);
            return ret;
        }

        return 0;
    }

    /**
     * Applies to the whole connection. setRemoteVideoStreamType does the same for one user.
     */
    public int setPriorRemoteVideoStreamType(int handle, HRTCEnums.HRTCVideoStreamType videoStreamType) {
        int ret = jniSetPriorRemoteVideoStreamType(handle, videoStreamType.ordinal());

        if (ret != 0) {
            Log.e("HRTCEngine", "jniSetPriorRemoteVideoStreamType fail:" + ret);
            return ret;
        }

        return 0;
    }

    public int setRemoteVideoStreamType(int handle, String userId, HRTCEnums.HRTCVideoStreamType videoStreamType) {
        int ret = jniSetRemoteVideoStreamType(handle, userId, videoStreamType.ordinal());
        if (0 != ret) {
            Log.e("HRTCEngine", "setRemoteVideoStreamType fail:" + ret);
            return ret;
        }
        return 0;
    }

    /**
     * Always tagged with the FHD stream type ordinal and sent with the flag true. The stream type
     * held in videoEncParam is ignored here, unlike in setVideoEncoder.
     */
    public int setVideoEncParam(HRTCVideoEncParam videoEncParam) {
        StringBuilder stringBuilderParam = new StringBuilder();
        stringBuilderParam.append("<rtc>");
        stringBuilderParam.append("<videoEncParam>");

        // 拼接主辅路信息
        stringBuilderParam.append("<streamType>");
        // The stream type is fixed here, so this method can only configure the stream this ordinal
        // names.
        stringBuilderParam.append(HRTCEnums.HRTCStreamType.HRTC_STREAM_TYPE_FHD.ordinal());
        stringBuilderParam.append("</streamType>");
        // 拼接视频宽度
        stringBuilderParam.append("<width>");
        stringBuilderParam.append(videoEncParam.getWidth());
        stringBuilderParam.append("</width>");
        // 拼接视频高度
        stringBuilderParam.append("<height>");
        stringBuilderParam.append(videoEncParam.getHeight());
        stringBuilderParam.append("</height>");
        // 拼接帧率
        stringBuilderParam.append("<frameRate>");
        stringBuilderParam.append(videoEncParam.getFrameRate());
        stringBuilderParam.append("</frameRate>");
        // 拼接最低帧率
        stringBuilderParam.append("<minFrameRate>");
        stringBuilderParam.append(videoEncParam.getMinFrameRate());
        stringBuilderParam.append("</minFrameRate>");
        // 拼接码率
        stringBuilderParam.append("<bitrate>");
        stringBuilderParam.append(videoEncParam.getBitrate());
        stringBuilderParam.append("</bitrate>");
        // 拼接最低码率
        stringBuilderParam.append("<minBitrate>");
        stringBuilderParam.append(videoEncParam.getMinBitrate());
        stringBuilderParam.append("</minBitrate>");
        // 拼接是否禁用分辨率调整
        if (videoEncParam.getDisableAdjustRes()) {
            stringBuilderParam.append("<disableAdjustRes>");
            stringBuilderParam.append(1);
            stringBuilderParam.append("</disableAdjustRes>");
        } else {
            stringBuilderParam.append("<disableAdjustRes>");
            stringBuilderParam.append(0);
            stringBuilderParam.append("</disableAdjustRes>");
        }
        stringBuilderParam.append("</videoEncParam>");
        stringBuilderParam.append("</rtc>");

        return jniSetVideoEncoderForDualStream(true, stringBuilderParam.toString());
    }

    /**
     * Tagged with the HD stream type ordinal. When enable is false only the streamType element is
     * written, smallStreamVideoEncParam is never read and may be null, and the flag false goes to
     * native code.
     */
    public int enableSmallVideoStream(boolean enable, HRTCVideoEncParam smallStreamVideoEncParam) {
        StringBuilder stringBuilderParam = new StringBuilder();
        stringBuilderParam.append("<rtc>");
        stringBuilderParam.append("<videoEncParam>");
        // 拼接主辅路信息
        stringBuilderParam.append("<streamType>");
        stringBuilderParam.append(HRTCEnums.HRTCStreamType.HRTC_STREAM_TYPE_HD.ordinal());
        stringBuilderParam.append("</streamType>");
        if (enable) {
            // 拼接视频宽度
            stringBuilderParam.append("<width>");
            stringBuilderParam.append(smallStreamVideoEncParam.getWidth());
            stringBuilderParam.append("</width>");
            // 拼接视频高度
            stringBuilderParam.append("<height>");
            stringBuilderParam.append(smallStreamVideoEncParam.getHeight());
            stringBuilderParam.append("</height>");
            // 拼接帧率
            stringBuilderParam.append("<frameRate>");
            stringBuilderParam.append(smallStreamVideoEncParam.getFrameRate());
            stringBuilderParam.append("</frameRate>");
            // 拼接最低帧率
            stringBuilderParam.append("<minFrameRate>");
            stringBuilderParam.append(smallStreamVideoEncParam.getMinFrameRate());
            stringBuilderParam.append("</minFrameRate>");
            // 拼接码率
            stringBuilderParam.append("<bitrate>");
            stringBuilderParam.append(smallStreamVideoEncParam.getBitrate());
            stringBuilderParam.append("</bitrate>");
            // 拼接最低码率
            stringBuilderParam.append("<minBitrate>");
            stringBuilderParam.append(smallStreamVideoEncParam.getMinBitrate());
            stringBuilderParam.append("</minBitrate>");
            // 拼接是否禁用分辨率调整
            if (smallStreamVideoEncParam.getDisableAdjustRes()) {
                stringBuilderParam.append("<disableAdjustRes>");
                stringBuilderParam.append(1);
                stringBuilderParam.append("</disableAdjustRes>");
            } else {
                stringBuilderParam.append("<disableAdjustRes>");
                stringBuilderParam.append(0);
                stringBuilderParam.append("</disableAdjustRes>");
            }
        }
        stringBuilderParam.append("</videoEncParam>");
        stringBuilderParam.append("</rtc>");

        // The same native entry as setVideoEncParam; the enable flag and the stream type tag tell
        // the two calls apart.
        return jniSetVideoEncoderForDualStream(enable, stringBuilderParam.toString());
    }

    public int setRemoteVideoAdjustResolution(int handle, boolean enableVideoAdjustResolution) {
        int ret = jniSetRemoteVideoAdjustResolution(handle, enableVideoAdjustResolution);
        if (ret != 0) {
            Log.e("HRTCEngine", "setRemoteVideoAdjustResolution fail:" + ret);
            return ret;
        }
        return 0;
    }

    /**
     * The disable flag is passed straight to native code for this handle; a non-zero result is
     * logged and returned.
     */
    public int disableRejoinRoom(int handle, boolean disable) {
        int ret = jniDisableRejoinRoom(handle, disable);

        if (ret != 0) {
            Log.e("HRTCEngine", "jniDisableRejoinRoom fail:" + ret);
            return ret;
        }

        return 0;
    }

    public int setDefaultMuteAllRemoteVideoStreams(int handle, boolean mute) {
        int ret = jniSetDefaultMuteAllRemoteVideoStreams(handle, mute);

        if (ret != 0) {
            Log.e("HRTCEngine", "jniSetDefaultMuteAllRemoteVideoStreams fail:" + ret);
            return ret;
        }

        return 0;
    }

    public int setDefaultMuteLocalVideoStreams(boolean mute) {
        int ret = jniSetDefaultMuteLocalVideoStreams(mute);

        if (ret != 0) {
            Log.e("HRTCEngine", "jniSetDefaultMuteLocalVideoStreams fail:" + ret);
            return ret;
        }

        return 0;
    }

    public int setVideoEncodeResolutionMode(HRTCEnums.HRTCVideoEncodeResolutionMode videoEncodeResolutionMode) {
        int ret = jniSetVideoEncodeResolutionMode(videoEncodeResolutionMode.ordinal());

        if (ret != 0) {
            Log.e("HRTCEngine", "jniSetVideoEncodeResolutionMode fail:" + ret);
            return ret;
        }

        return 0;
    }

    /**
     * The string is forwarded unparsed; a non-zero native result is logged and returned.
     */
    public int setParameters(String param) {
        int ret = jniSetParameters(param);

        if (ret != 0) {
            Log.e("HRTCEngine", "jniSetParameters fail:" + ret);
            return ret;
        }

        return 0;
    }

    /**
     * Confirmation arrives as notification type 48 for the local user, while type 49 reports
     * remote users.
     */
    public int changeUserName(int handle, String userName) {
        return jniChangeUserName(handle, userName);
    }

    /**
     * Packet counts then arrive as notification type 46 at the given interval.
     */
    public int enableStreamRecvPacketNotify(int handle, boolean enable, int interval) {
        int ret = jniEnableStreamRecvPacketNotify(handle, enable, interval);

        if (ret != 0) {
            Log.e("HRTCEngine", "jniEnableStreamRecvPacketNotify fail:" + ret);
            return ret;
        }

        return 0;
    }

    /**
     * The loaded model is used by enableVideoSuperResolution; unloadVideoSuperResolutionModel is
     * the matching release call.
     */
    public int loadVideoSuperResolutionModel(String modelPath) {
        return jniLoadVideoSuperResolutionModel(modelPath);
    }

    public int unloadVideoSuperResolutionModel() {
        return jniUnloadVideoSuperResolutionModel();
    }

    public int enableVideoSuperResolution(boolean enable) {
        int ret = jniEnableVideoSuperResolution(enable);

        if (ret != 0) {
            Log.e("HRTCEngine", "jniEnableVideoSuperResolution fail:" + ret);
            return ret;
        }

        return 0;
    }

    public int enableTopThreeAudioMode(int handle, boolean enable) {
        return jniEnableTopThreeAudioMode(handle, enable);
    }

    /**
     * 设置远端音频模式
     * @param handle 句柄
     * @param newState 更改成的状态
     */
    public int setRemoteAudioMode(int handle, HRTCEnums.HRTCRemoteAudioMode newState) {
        // newState.ordinal() is sent, so the order of HRTCRemoteAudioMode constants forms part of
        // the native contract.
        return jniSetRemoteAudioMode(handle, newState.ordinal());
    }

    public int connectOtherRoom(String otherRoomId, int strOtherAccount) {
        /**
         * 预留接口
         */
        return 0;
    }

    public int disconnectOtherRoom(String otherRoomId, int strOtherAccount) {
        /**
         * 预留接口
         */
        return 0;
    }

    /**
     * Reads entry streamIndex using index-suffixed tags; index 2 reads
     * <streamRecvPacketInfoUserId2>, <isAux2> and <streamRecvPacketInfoNums2>. A missing isAux tag
     * becomes -1, which is non-zero and so reads as true. The count is read as a long with -1 as
     * the fallback.
     */
    private void getStreamRecvPacketInfo(String content, HRTCStreamPacketInfo streamPacketInfo, int streamIndex) {
        streamPacketInfo.setUserId(HRTCParser.findStringElement(content, "<streamRecvPacketInfoUserId" + streamIndex + ">",
                "</streamRecvPacketInfoUserId" + streamIndex + ">", ""));
        streamPacketInfo.setIsAux(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<isAux" + streamIndex + ">",
                "</isAux" + streamIndex + ">", ""), -1) != 0);
        streamPacketInfo.setRecvPacketCount(HRTCParser.stringToLong(HRTCParser.findStringElement(content, "<streamRecvPacketInfoNums" + streamIndex + ">",
                "</streamRecvPacketInfoNums" + streamIndex + ">", ""), -1));
    }

    /**
     * Reads entry qualityIndex from encode-prefixed tags. The level indexes
     * HRTCNetworkQualityLevel.values(), so a missing tag (-1) or an out-of-range value throws
     * ArrayIndexOutOfBoundsException. processNotifyCallback catches it, and the handler is not
     * called for that message.
     */
    private void getLocalNetworkQualityInfo(String content, HRTCQualityInfo hrtcEncodeNetworkInfo, int qualityIndex) {
        hrtcEncodeNetworkInfo.setUserId(HRTCParser.findStringElement(content, "<encodeUserId" + qualityIndex + ">",
                "</encodeUserId" + qualityIndex + ">", ""));
        int level = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<encodeLevel" + qualityIndex + ">",
                "</encodeLevel" + qualityIndex + ">", ""), -1);
        hrtcEncodeNetworkInfo.setWidth(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<encodeWidth" + qualityIndex + ">",
                "</encodeWidth" + qualityIndex + ">", ""), -1));
        hrtcEncodeNetworkInfo.setHeight(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<encodeHeight" + qualityIndex + ">",
                "</encodeHeight" + qualityIndex + ">", ""), -1));
        hrtcEncodeNetworkInfo.setLevel(HRTCEnums.HRTCNetworkQualityLevel.values()[level]);
    }

    /**
     * Same layout as the local variant with decode-prefixed tags. The same level-to-enum lookup
     * applies, and so does its failure on a missing or out-of-range level.
     */
    private void getRemoteNetworkQualityInfo(String content, HRTCQualityInfo hrtcDecodeNetworkInfo, int qualityIndex) {
        hrtcDecodeNetworkInfo.setUserId(HRTCParser.findStringElement(content, "<decodeUserId" + qualityIndex + ">",
                "</decodeUserId" + qualityIndex + ">", ""));
        int level = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<decodeLevel" + qualityIndex + ">",
                "</decodeLevel" + qualityIndex + ">", ""), -1);
        hrtcDecodeNetworkInfo.setWidth(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<decodeWidth" + qualityIndex + ">",
                "</decodeWidth" + qualityIndex + ">", ""), -1));
        hrtcDecodeNetworkInfo.setHeight(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<decodeHeight" + qualityIndex + ">",
                "</decodeHeight" + qualityIndex + ">", ""), -1));
        hrtcDecodeNetworkInfo.setLevel(HRTCEnums.HRTCNetworkQualityLevel.values()[level]);
    }

    /**
     * Used for both main-stream stats (type 17) and sub-stream stats (type 23). Encode entries
     * carry no user id. Each numeric field falls back to -1 when its tag is absent, and the byte
     * count is parsed as a long.
     */
    private void getLocalVideoStatsInfo(String content, HRTCLocalVideoStats hrtcEncodeVideoStats, int statsIndex) {
        hrtcEncodeVideoStats.setWidth(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<encodeWidth" + statsIndex + ">",
                "</encodeWidth" + statsIndex + ">", ""), -1));
        hrtcEncodeVideoStats.setHeight(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<encodeHeight" + statsIndex + ">",
                "</encodeHeight" + statsIndex + ">", ""), -1));
        hrtcEncodeVideoStats.setBitRate(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<encodeBitRate" + statsIndex + ">",
                "</encodeBitRate" + statsIndex + ">", ""), -1));
        hrtcEncodeVideoStats.setFrameRate(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<encodeFrameRate" + statsIndex + ">",
                "</encodeFrameRate" + statsIndex + ">", ""), -1));
        hrtcEncodeVideoStats.setJitter(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<encodeJitter" + statsIndex + ">",
                "</encodeJitter" + statsIndex + ">", ""), -1));
        hrtcEncodeVideoStats.setPacketLoss(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<encodePacketLoss" + statsIndex + ">",
                "</encodePacketLoss" + statsIndex + ">", ""), -1));
        hrtcEncodeVideoStats.setDelay(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<encodeDelay" + statsIndex + ">",
                "</encodeDelay" + statsIndex + ">", ""), -1));
        hrtcEncodeVideoStats.setBytes(HRTCParser.stringToLong(HRTCParser.findStringElement(content, "<encodeBytes" + statsIndex + ">",
                "</encodeBytes" + statsIndex + ">", ""), -1));
    }

    /**
     * Decode entries add a user id and a buffered value to the fields read for local video.
     * Numeric fields fall back to -1.
     */
    private void getRemoteVideoStatsInfo(String content, HRTCRemoteVideoStats hrtcDecodeVideoStats, int statsIndex) {
        hrtcDecodeVideoStats.setUserId(HRTCParser.findStringElement(content, "<decodeUserId" + statsIndex + ">",
                "</decodeUserId" + statsIndex + ">", ""));
        hrtcDecodeVideoStats.setWidth(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<decodeWidth" + statsIndex + ">",
                "</decodeWidth" + statsIndex + ">", ""), -1));
        hrtcDecodeVideoStats.setHeight(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<decodeHeight" + statsIndex + ">",
                "</decodeHeight" + statsIndex + ">", ""), -1));
        hrtcDecodeVideoStats.setBitRate(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<decodeBitRate" + statsIndex + ">",
                "</decodeBitRate" + statsIndex + ">", ""), -1));
        hrtcDecodeVideoStats.setFrameRate(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<decodeFrameRate" + statsIndex + ">",
                "</decodeFrameRate" + statsIndex + ">", ""), -1));
        hrtcDecodeVideoStats.setJitter(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<decodeJitter" + statsIndex + ">",
                "</decodeJitter" + statsIndex + ">", ""), -1));
        hrtcDecodeVideoStats.setPacketLoss(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<decodePacketLoss" + statsIndex + ">",
                "</decodePacketLoss" + statsIndex + ">", ""), -1));
        hrtcDecodeVideoStats.setDelay(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<decodeDelay" + statsIndex + ">",
                "</decodeDelay" + statsIndex + ">", ""), -1));
        hrtcDecodeVideoStats.setBuffered(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<decodeBuffered" + statsIndex + ">",
                "</decodeBuffered" + statsIndex + ">", ""), -1));
        hrtcDecodeVideoStats.setBytes(HRTCParser.stringToLong(HRTCParser.findStringElement(content, "<decodeBytes" + statsIndex + ">",
                "</decodeBytes" + statsIndex + ">", ""), -1));
    }

    /**
     * The same encode-prefixed tag names as local video (bit rate, jitter, packet loss, delay,
     * bytes) appear here, but they are read from a type 19 message, so the two sets never mix.
     */
    private void getLocalAudioStatsInfo(String content, HRTCLocalAudioStats hrtcEncodeAudioStats, int statsIndex) {
        hrtcEncodeAudioStats.setSampleRate(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<encodeSampleRate" + statsIndex + ">",
                "</encodeSampleRate" + statsIndex + ">", ""), -1));
        hrtcEncodeAudioStats.setChannels(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<encodeChannels" + statsIndex + ">",
                "</encodeChannels" + statsIndex + ">", ""), -1));
        hrtcEncodeAudioStats.setSendVEL(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<encodeVEL" + statsIndex + ">",
                "</encodeVEL" + statsIndex + ">", ""), -1));
        hrtcEncodeAudioStats.setBitRate(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<encodeBitRate" + statsIndex + ">",
                "</encodeBitRate" + statsIndex + ">", ""), -1));
        hrtcEncodeAudioStats.setJitter(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<encodeJitter" + statsIndex + ">",
                "</encodeJitter" + statsIndex + ">", ""), -1));
        hrtcEncodeAudioStats.setPacketLoss(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<encodePacketLoss" + statsIndex + ">",
                "</encodePacketLoss" + statsIndex + ">", ""), -1));
        hrtcEncodeAudioStats.setDelay(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<encodeDelay" + statsIndex + ">",
                "</encodeDelay" + statsIndex + ">", ""), -1));
        hrtcEncodeAudioStats.setBytes(HRTCParser.stringToLong(HRTCParser.findStringElement(content, "<encodeBytes" + statsIndex + ">",
                "</encodeBytes" + statsIndex + ">", ""), -1));
    }

    /**
     * Reads entry statsIndex of the decode list for audio, including the user id and receive
     * level. Absent numeric tags give -1.
     */
    private void getRemoteAudioStatsInfo(String content, HRTCRemoteAudioStats hrtcDecodeAudioStats, int statsIndex) {
        hrtcDecodeAudioStats.setUserId(HRTCParser.findStringElement(content, "<decodeUserId" + statsIndex + ">",
                "</decodeUserId" + statsIndex + ">", ""));
        hrtcDecodeAudioStats.setSampleRate(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<decodeSampleRate" + statsIndex + ">",
                "</decodeSampleRate" + statsIndex + ">", ""), -1));
        hrtcDecodeAudioStats.setChannels(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<decodeChannels" + statsIndex + ">",
                "</decodeChannels" + statsIndex + ">", ""), -1));
        hrtcDecodeAudioStats.setRecvVEL(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<decodeVEL" + statsIndex + ">",
                "</decodeVEL" + statsIndex + ">", ""), -1));
        hrtcDecodeAudioStats.setBitRate(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<decodeBitRate" + statsIndex + ">",
                "</decodeBitRate" + statsIndex + ">", ""), -1));
        hrtcDecodeAudioStats.setJitter(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<decodeJitter" + statsIndex + ">",
                "</decodeJitter" + statsIndex + ">", ""), -1));
        hrtcDecodeAudioStats.setPacketLoss(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<decodePacketLoss" + statsIndex + ">",
                "</decodePacketLoss" + statsIndex + ">", ""), -1));
        hrtcDecodeAudioStats.setDelay(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<decodeDelay" + statsIndex + ">",
                "</decodeDelay" + statsIndex + ">", ""), -1));
        hrtcDecodeAudioStats.setBytes(HRTCParser.stringToLong(HRTCParser.findStringElement(content, "<decodeBytes" + statsIndex + ">",
                "</decodeBytes" + statsIndex + ">", ""), -1));
    }

    /**
     * Teardown order: unregister and drop every video buffer, stop orientation events, clear all
     * ViERenderer surfaces, then forget the local view slot. Both stopPreview and external callers
     * rely on it clearing every slot, local and remote.
     */
    public void onLeaveRoomProcess() {
        removeAllBuffer();
        HRTCVideoOrientation.getInstance().removeOrientationEvent(this);
        ViERenderer.clearSurfaceList();
        localViewIndex = -1;
    }

    /**
     * Registers this object for orientation events, then calls orientationChanged(true, false) at
     * once instead of waiting for the next orientation event. joinRoom, startPreview and the
     * join-success notification all call it.
     */
    private void onJoinRoomProcess() {
        HRTCVideoOrientation.getInstance().addOrientationEvent(this);
        HRTCVideoOrientation.getInstance().orientationChanged(true, false);
    }

    /**
     * Reports the current access network only for a connected state reached by a successful
     * reconnect; any other pair returns 0 without native work. The inner call resolves to the
     * public String overload.
     */
    private int trackNetworkChanged(HRTCEnums.HRTCConnStateTypes connState, HRTCEnums.HRTCConnChangeReason connChangeReason) {
        if (HRTCEnums.HRTCConnStateTypes.HRTC_CONN_CONNECTED == connState
                && HRTCEnums.HRTCConnChangeReason.HRTC_CONN_CHANGED_RECONNECT_SUCCESS == connChangeReason) {

            String accessNet = HRTCLocSystem.getAccessNet();
            return trackNetworkChanged(accessNet);
        }

        return 0;
    }

    /**
     * Example output:
     * <rtc><joinRoomParam><userId>u1</userId><userName>…</userName><ctime>…</ctime><roleType>0</roleType>…<roomId>r1</roomId><mediaType>…</mediaType></joinRoomParam></rtc>.
     * Values are appended as text with no escaping, and StringBuilder writes a null string as the
     * text null.
     */
    private String getJoinRoomParam(HRTCUserInfo useInfo, String roomId, HRTCEnums.HRTCMediaType type) {
        StringBuilder stringBuilderJoinRoomParam = new StringBuilder();

        stringBuilderJoinRoomParam.append("<rtc>");
        stringBuilderJoinRoomParam.append("<joinRoomParam>");

        stringBuilderJoinRoomParam.append("<userId>");
        stringBuilderJoinRoomParam.append(useInfo.getUserId());
        stringBuilderJoinRoomParam.append("</userId>");

        stringBuilderJoinRoomParam.append("<userName>");
        stringBuilderJoinRoomParam.append(useInfo.getUserName());
        stringBuilderJoinRoomParam.append("</userName>");

        stringBuilderJoinRoomParam.append("<ctime>");
        stringBuilderJoinRoomParam.append(useInfo.getCtime());
        stringBuilderJoinRoomParam.append("</ctime>");

        stringBuilderJoinRoomParam.append("<roleType>");
        // A null role writes an empty element instead of throwing; otherwise the role's ordinal is
        // written.
        stringBuilderJoinRoomParam.append(null == useInfo.getRole() ? "" : useInfo.getRole().ordinal());
        stringBuilderJoinRoomParam.append("</roleType>");

        stringBuilderJoinRoomParam.append("<signature>");
        stringBuilderJoinRoomParam.append(useInfo.getSignature());
        stringBuilderJoinRoomParam.append("</signature>");

        stringBuilderJoinRoomParam.append("<optionalInfo>");
        stringBuilderJoinRoomParam.append(useInfo.getOptionalInfo());
        stringBuilderJoinRoomParam.append("</optionalInfo>");

        stringBuilderJoinRoomParam.append("<roomId>");
        stringBuilderJoinRoomParam.append(roomId);
        stringBuilderJoinRoomParam.append("</roomId>");

        stringBuilderJoinRoomParam.append("<mediaType>");
        // Same null rule as the role: a null media type gives <mediaType></mediaType>.
        stringBuilderJoinRoomParam.append(null == type ? "" : type.ordinal());
        stringBuilderJoinRoomParam.append("</mediaType>");

        stringBuilderJoinRoomParam.append("</joinRoomParam>");
        stringBuilderJoinRoomParam.append("</rtc>");

        return stringBuilderJoinRoomParam.toString();
    }

    /**
     * Wraps the four strings in <basicTrackInfo> and adds a fixed newUseragent value of
     * native-android. joinRoom sends the result through jniSetBasicTrackInfo.
     */
    private String getBasicTrackInfo(String accessNets, String carrier, String platform, String useragent) {
        StringBuilder stringBuilderJoinRoomParam = new StringBuilder();
        stringBuilderJoinRoomParam.append("<rtc>");
        stringBuilderJoinRoomParam.append("<basicTrackInfo>");

        stringBuilderJoinRoomParam.append("<accessNet>");
        stringBuilderJoinRoomParam.append(accessNets);
        stringBuilderJoinRoomParam.append("</accessNet>");

        stringBuilderJoinRoomParam.append("<carrier>");
        stringBuilderJoinRoomParam.append(carrier);
        stringBuilderJoinRoomParam.append("</carrier>");

        stringBuilderJoinRoomParam.append("<platform>");
        stringBuilderJoinRoomParam.append(platform);
        stringBuilderJoinRoomParam.append("</platform>");

        stringBuilderJoinRoomParam.append("<useragent>");
        stringBuilderJoinRoomParam.append(useragent);
        stringBuilderJoinRoomParam.append("</useragent>");

        stringBuilderJoinRoomParam.append("<newUseragent>");
        stringBuilderJoinRoomParam.append("native-android");
        stringBuilderJoinRoomParam.append("</newUseragent>");

        stringBuilderJoinRoomParam.append("</basicTrackInfo>");
        stringBuilderJoinRoomParam.append("</rtc>");

        return stringBuilderJoinRoomParam.toString();
    }

    /**
     * For each list entry whose user id matches, copies totalBytes from its direct buffer into a
     * new array and passes it to the handler with the handle found for roomId. No match means no
     * callback; duplicate entries mean one callback per entry.
     */
    public synchronized void onRenderVideoFrame(String roomId, String userId,
                                                int width, int height, int format, int totalBytes) {
        // The handle is resolved from the room id by native code before the buffers are scanned.
        int handle = jniGetHandleByRoomId(roomId);
        for (HRTCVideoFrameBuffer videoFrameBuffer : videoFrameBufferArrayList) {
            if (videoFrameBuffer.getUserId().equals(userId)) {
                // A fresh array per delivery, so the handler may keep it after native code reuses
                // the buffer.
                byte[] videoData = new byte[totalBytes];
                ((Buffer) videoFrameBuffer.getByteBuffer()).limit(totalBytes);
                // Reads from the current position up to the limit set just above. totalBytes above
                // the buffer's capacity makes limit throw IllegalArgumentException.
                videoFrameBuffer.getByteBuffer().get(videoData);
                ((Buffer) videoFrameBuffer.getByteBuffer()).flip();

                // The flip above set the position back to 0, so the next frame is read from the
                // start of the buffer.
                mNativeEventHandler.onRenderVideoFrame(handle, roomId, userId, videoData, width, height,
                        format, totalBytes);
            }
        }
    }

    /**
     * Copies totalBytes = samplesPerChannel × bytesPerSample × channels bytes from the shared
     * playback buffer, for example 441 × 2 × 2 = 1764. dataLength is passed to the handler but
     * does not set the copy length.
     */
    public synchronized void onPlaybackAudioFrame(String roomId, int dataLength, int samplesPerChannel, int format,
                                                  int bytesPerSample, int channels) {
        int handle = jniGetHandleByRoomId(roomId);
        // Integer arithmetic; the result must not exceed the 2048-byte capacity, or limit below
        // throws.
        int totalBytes = samplesPerChannel * bytesPerSample * channels;
        byte[] audioPlaybackData = new byte[totalBytes];
        ((Buffer) audioPlaybackByteBuffer).limit(totalBytes);
        // After this read the position equals totalBytes, and the flip that follows sets it back
        // to 0 for the next frame.
        audioPlaybackByteBuffer.get(audioPlaybackData);
        ((Buffer) audioPlaybackByteBuffer).flip();

        mNativeEventHandler.onPlaybackAudioFrame(handle, roomId, audioPlaybackData, dataLength, samplesPerChannel, format,
                bytesPerSample, channels);
    }

    /**
     * Clears the buffer's position and limit, then wraps it in a frame fixed to the PCM16 type.
     * The handler's boolean is returned to the caller unchanged. The buffer itself is passed, not
     * copied, so the handler works on memory native code owns.
     */
    public synchronized boolean onLocalAudioRecorded(int handle, int sampleRate, int channels,
                                                     int bytesPerSample, int totalHRTCAudioFrameSize, ByteBuffer staticByteBuffer) {
        ((Buffer) staticByteBuffer).clear();
        HRTCAudioFrame audioFrame = new HRTCAudioFrame(HRTCEnums.HRTCAudioFrameType.HRTC_AUDIO_FRAME_TYPE_PCM16,
                sampleRate, channels, bytesPerSample, totalHRTCAudioFrameSize,
                staticByteBuffer);
        return mNativeEventHandler.onLocalAudioRecorded(handle, audioFrame);
    }

    /**
     * Forwards the handle to onDestroyConnectionSuccess with no Java-side cleanup of buffers or
     * surfaces.
     */
    public synchronized void onConnectionRelease(int handle) {
        Log.e("1111", "onConnectionRelease handle: " + handle);
        mNativeEventHandler.onDestroyConnectionSuccess(handle);
    }

    /**
     * Numeric message types select how content is parsed. Fields are read with
     * HRTCParser.findStringElement using "" as the default and converted with -1 as the int
     * fallback, except for render slots, which fall back to 0.
     */
    private void notifyCallback(int callbackType, String content) {
        Log.d("HRTCEngine", "MsgType = " + callbackType);

        // Messages that arrive before setEventHandler, or after it is set to null, are logged and
        // lost.
        if (mNativeEventHandler == null) {
            Log.e("HRTCEngine", "mEventHandler is null");
            return;
        }

        switch (callbackType) {
            // Type 2: error report with handle, code and message, each falling back to -1 or ""
            // when absent.
            case 2:
                Log.i("HRTCEngine", "on error");

                int errorHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);
                int errorCode = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<error>", "</error>", ""), -1);
                String errorMsg = HRTCParser.findStringElement(content, "<msg>", "</msg>", "");

                mNativeEventHandler.onError(errorHandle, errorCode, errorMsg);
                break;
            // Type 8: state and reason index their enum values() arrays, so a missing or unknown
            // value throws and the message is dropped by processNotifyCallback's catch.
            case 8:
                Log.i("HRTCEngine", "conn state changed");

                int handle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);
                String connStateDesc = HRTCParser.findStringElement(content, "<description>", "</description>", "");

                int stateInt = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<state>", "</state>", ""), -1);
                int changeReaseonbValue = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<reason>", "</reason>", ""), -1);

                HRTCEnums.HRTCConnStateTypes hrtcConnStateTypes = HRTCEnums.HRTCConnStateTypes.values()[stateInt];
                HRTCEnums.HRTCConnChangeReason hrtcConnChangeReason = HRTCEnums.HRTCConnChangeReason.values()[changeReaseonbValue];
                mNativeEventHandler.onConnectionStateChange(handle, hrtcConnStateTypes, hrtcConnChangeReason, connStateDesc);

                break;
            // Type 14: both role values index HRTCRoleType.values(), so an absent tag (-1) throws
            // before the handler is called.
            case 14:
                Log.i("HRTCEngine", "onUserRoleChanged");

                int changeRoleHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);

                int oldRoleValue = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<oldRole>", "</oldRole>", ""), -1);
                int newRoleValue = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<newRole>", "</newRole>", ""), -1);

                mNativeEventHandler.onUserRoleChanged(changeRoleHandle, HRTCUserInfo.HRTCRoleType.values()[oldRoleValue],
                        HRTCUserInfo.HRTCRoleType.values()[newRoleValue]);

                break;
            // Type 3: registers for orientation events before the handler call, in addition to the
            // registration joinRoom made after its synchronous success.
            case 3:
                Log.i("HRTCEngine", "join room success");

                int joinHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);

                String roomId = HRTCParser.findStringElement(content, "<roomId>", "</roomId>", "");
                String userId = HRTCParser.findStringElement(content, "<userId>", "</userId>", "");

                onJoinRoomProcess();

                mNativeEventHandler.onJoinRoomSuccess(joinHandle, roomId, userId);
                break;
            // Type 18: carries the same fields as an error report but is routed to
            // onJoinRoomFailure. There is no Java-side cleanup.
            case 18:
                Log.i("HRTCEngine", "join room failure");

                int joinRoomFailureHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);

                int errorCodeJoinRoomFailure = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<error>", "</error>", ""), -1);
                String msgJoinRoomFailure = HRTCParser.findStringElement(content, "<msg>", "</msg>", "");

                mNativeEventHandler.onJoinRoomFailure(joinRoomFailureHandle, errorCodeJoinRoomFailure,
                        msgJoinRoomFailure);
                break;
            case 1:
                // 无需处理
                break;
            // Type 4: reason indexes HRTCLeaveReason.values(); the five frozen and active time
            // totals are parsed as longs with -1 as the fallback. No teardown happens here;
            // onLeaveRoomProcess is separate.
            case 4:
                Log.i("HRTCEngine", "leave room success");

                int leaveHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);
                HRTCStatsInfo hrtcStatsInfo = new HRTCStatsInfo();
                int reason = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<reason>", "</reason>", ""), -1);
                HRTCEnums.HRTCLeaveReason hrtcLeaveReason = HRTCEnums.HRTCLeaveReason.values()[reason];

                hrtcStatsInfo.setMildlyFrozenCounts(HRTCParser.stringToLong(HRTCParser.findStringElement(content, "mildlyFrozenCounts>",
                        "</mildlyFrozenCounts>", ""), -1));
                hrtcStatsInfo.setSeverelyFrozenCounts(HRTCParser.stringToLong(HRTCParser.findStringElement(content, "severelyFrozenCounts>",
                        "</severelyFrozenCounts>", ""), -1));
                hrtcStatsInfo.setTotalMildlyFrozenTime(HRTCParser.stringToLong(HRTCParser.findStringElement(content, "totalMildlyFrozenTime>",
                        "</totalMildlyFrozenTime>", ""), -1));
                hrtcStatsInfo.setTotalSeverelyFrozenTime(HRTCParser.stringToLong(HRTCParser.findStringElement(content, "totalSeverelyFrozenTime>",
                        "</totalSeverelyFrozenTime>", ""), -1));
                hrtcStatsInfo.setTotalActiveTime(HRTCParser.stringToLong(HRTCParser.findStringElement(content, "totalActiveTime>",
                        "</totalActiveTime>", ""), -1));

                mNativeEventHandler.onLeaveRoom(leaveHandle, hrtcLeaveReason, hrtcStatsInfo);
                break;
            // Type 19: the encode and decode counts drive the loops, and a missing count (-1) or
            // zero yields an empty list. Entry i of each list is read from tags suffixed with i.
            case 19:
                Log.i("HRTCEngine", "audio stats notify");

                int audioStatsNotifyHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);

                List<HRTCLocalAudioStats> localAudioStatsList = new ArrayList<>();
                List<HRTCRemoteAudioStats> remoteAudioStatsList = new ArrayList<>();

                int encodeAudioStatsSize = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<encodeCounts>", "</encodeCounts>", ""), -1);
                int decodeAudioStatsSize = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<decodeCounts>", "</decodeCounts>", ""), -1);

                for (int i = 0; i < encodeAudioStatsSize; i++) {
                    HRTCLocalAudioStats hrtcEncodeAudioStats = new HRTCLocalAudioStats();
                    getLocalAudioStatsInfo(content, hrtcEncodeAudioStats, i);
                    localAudioStatsList.add(hrtcEncodeAudioStats);
                }

                for (int i = 0;i < decodeAudioStatsSize; i++) {
                    HRTCRemoteAudioStats hrtcDecodeAudioStats = new HRTCRemoteAudioStats();
                    getRemoteAudioStatsInfo(content, hrtcDecodeAudioStats, i);
                    remoteAudioStatsList.add(hrtcDecodeAudioStats);
                }

                mNativeEventHandler.onAudioStats(audioStatsNotifyHandle, localAudioStatsList,
                        remoteAudioStatsList);

                break;
            // Type 17: main-stream video stats, with the same count-driven loops and empty-list
            // rule as audio stats.
            case 17:
                Log.i("HRTCEngine", "video stats notify");

                int videoStatsNotifyHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);

                List<HRTCLocalVideoStats> localVideoStatsList = new ArrayList<>();
                List<HRTCRemoteVideoStats> remoteVideoStatsList = new ArrayList<>();

                int encodeVideoStatsSize = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<encodeCounts>", "</encodeCounts>", ""), -1);
                int decodeVideoStatsSize = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<decodeCounts>", "</decodeCounts>", ""), -1);

                for (int i = 0;i < encodeVideoStatsSize; i++) {
                    final HRTCLocalVideoStats hrtcEncodeVideoStats = new HRTCLocalVideoStats();
                    getLocalVideoStatsInfo(content, hrtcEncodeVideoStats, i);
                    localVideoStatsList.add(hrtcEncodeVideoStats);
                }

                for (int i = 0;i < decodeVideoStatsSize; i++) {
                    final HRTCRemoteVideoStats hrtcDecodeVideoStats = new HRTCRemoteVideoStats();
                    getRemoteVideoStatsInfo(content, hrtcDecodeVideoStats, i);
                    remoteVideoStatsList.add(hrtcDecodeVideoStats);
                }

                mNativeEventHandler.onVideoStats(videoStatsNotifyHandle, localVideoStatsList,
                        remoteVideoStatsList);

                break;
            // Type 44: each entry's level indexes an enum array, so one bad level drops the whole
            // notification.
            case 44:
                Log.i("HRTCEngine", "network quality notify");

                int videoQualityNotifyHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);

                List<HRTCQualityInfo> hrtcEncodeNetworkInfoList = new ArrayList<>();
                List<HRTCQualityInfo> hrtcDecodeNetworkInfoList = new ArrayList<>();
                int encodeStatsSize = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<encodeCounts>", "</encodeCounts>", ""), -1);
                int decodeStatsSize = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<decodeCounts>", "</decodeCounts>", ""), -1);

                for (int i = 0; i < encodeStatsSize; i++) {
                    HRTCQualityInfo hrtcEncodeNetworkInfo = new HRTCQualityInfo();
                    getLocalNetworkQualityInfo(content, hrtcEncodeNetworkInfo, i);
                    hrtcEncodeNetworkInfoList.add(hrtcEncodeNetworkInfo);
                }

                for (int i = 0;i < decodeStatsSize; i++) {
                    HRTCQualityInfo hrtcDecodeNetworkInfo = new HRTCQualityInfo();
                    getRemoteNetworkQualityInfo(content, hrtcDecodeNetworkInfo, i);
                    hrtcDecodeNetworkInfoList.add(hrtcDecodeNetworkInfo);
                }

                mNativeEventHandler.onNetworkQuality(videoQualityNotifyHandle, hrtcEncodeNetworkInfoList,
                        hrtcDecodeNetworkInfoList);

                break;
            // Type 7: first decoded remote video frame with its size; width and height give -1
            // when absent.
            case 7:
                Log.i("HRTCEngine", "remote video decoded");

                int frameDecodeHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);

                String decodedRoomId = HRTCParser.findStringElement(content, "<roomId>", "</roomId>", "");
                String decodedUserId = HRTCParser.findStringElement(content, "<userId>", "</userId>", "");

                int decodedWidth = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<width>", "</width>", ""), -1);
                int decodedHeight = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<height>", "</height>", ""), -1);

                mNativeEventHandler.onFirstRemoteVideoDecoded(frameDecodeHandle, decodedRoomId,
                        decodedUserId, decodedWidth, decodedHeight);

                break;
            // Type 6: before notifying, frees the user's main and aux render slots read from
            // <render> and <auxRender>, each falling back to 0. It also releases any
            // external-output video buffers for that user.
            case 6:
                Log.i("HRTCEngine", "user offline");

                int offlineHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);

                String offlineRoomId = HRTCParser.findStringElement(content, "<roomId>", "</roomId>", "");
                String offlineUserId = HRTCParser.findStringElement(content, "<userId>", "</userId>", "");

                int offlineReason = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<reason>", "</reason>", ""), -1);

                // 用户离开房间，把安卓底层的绑定释放掉
                int localRender = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<render>", "</render>", ""), 0);
                int localScereenRender = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<auxRender>", "</auxRender>", ""), 0);
                ViERenderer.setSurfaceNullFromIndex(localRender);
                ViERenderer.setSurfaceNullFromIndex(localScereenRender);
                // Sends null and 0 to native code for this user even when no buffer was selected.
                unSelectVideoFrameOutput(offlineUserId);

                mNativeEventHandler.onUserOffline(offlineHandle, offlineRoomId, offlineUserId,
                        offlineReason);

                break;
            // Type 5: a joined user's handle, room, id and name are passed through as read.
            case 5:
                Log.i("HRTCEngine", "user joined");

                int userJoinedHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);

                String userJoinedRoomId = HRTCParser.findStringElement(content, "<roomId>", "</roomId>", "");
                String userJoinedUserId = HRTCParser.findStringElement(content, "<userId>", "</userId>", "");
                String userJoinedUserName = HRTCParser.findStringElement(content, "<userName>", "</userName>", "");

                mNativeEventHandler.onUserJoined(userJoinedHandle, userJoinedRoomId,
                        userJoinedUserId, userJoinedUserName);

                break;
            // Type 23: sub-stream stats reuse the main-stream video parsers, so the sub-stream tag
            // names match types 17's.
            case 23:
                Log.i("HRTCEngine", "substream stats notify");

                int subStreamVideoStatsNotifyHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>",
                        "</handle>", ""), -1);

                List<HRTCLocalVideoStats> localSubStreamVieoStatsList = new ArrayList<>();
                List<HRTCRemoteVideoStats> remoteSubStreamVideoStatsList = new ArrayList<>();

                int encodeSubStreamVideoStatsSize = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<encodeCounts>",
                        "</encodeCounts>", ""), -1);
                int decodeSubStreamVideoStatsSize = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<decodeCounts>",
                        "</decodeCounts>", ""), -1);

                for (int i = 0; i < encodeSubStreamVideoStatsSize; i++) {
                    final HRTCLocalVideoStats hrtcEncodeSubStreamVideoStats = new HRTCLocalVideoStats();
                    getLocalVideoStatsInfo(content, hrtcEncodeSubStreamVideoStats, i);
                    localSubStreamVieoStatsList.add(hrtcEncodeSubStreamVideoStats);
                }

                for (int i = 0;i < decodeSubStreamVideoStatsSize; i++) {
                    final HRTCRemoteVideoStats hrtcDecodeVideoStats = new HRTCRemoteVideoStats();
                    getRemoteVideoStatsInfo(content, hrtcDecodeVideoStats, i);
                    remoteSubStreamVideoStatsList.add(hrtcDecodeVideoStats);
                }

                mNativeEventHandler.onSubStreamStats(subStreamVideoStatsNotifyHandle, localSubStreamVieoStatsList,
                        remoteSubStreamVideoStatsList);

                break;
            // Type 16: route indexes HRTCAudioRoute.values(), so an absent or unknown route throws
            // and the handler is not called.
            case 16:
                Log.i("HRTCEngine", "mobile route changed");

                int mobileAudioRouteChangedHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>",
                        "</handle>", ""), -1);
                int audioRouteValue = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<route>",
                        "</route>", ""), -1);
                HRTCEnums.HRTCAudioRoute audioRoute = HRTCEnums.HRTCAudioRoute.values()[audioRouteValue];

                mNativeEventHandler.onAudioRouteChanged(mobileAudioRouteChangedHandle, audioRoute);

                break;
            // Type 20 carries no fields.
            case 20:
                Log.i("HRTCEngine", "onScreenCaptureStarted");
                mNativeEventHandler.onScreenCaptureStarted();
                break;
            // Type 21 carries only a reason, passed as an int without enum conversion.
            case 21:
                Log.i("HRTCEngine", "onScreenCaptureStoped");

                int screenCaptureReason = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<reason>",
                        "</reason>", ""), -1);

                mNativeEventHandler.onScreenCaptureStoped(screenCaptureReason);

                break;
            // Type 22: an available value of exactly 0 frees the sub-stream render slot (default
            // 0) and reports false. Any other value, including -1 for a missing tag, reports true.
            case 22:
                Log.i("HRTCEngine", "aux stream");

                int auxStreamHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);
                String auxStreamRoomId = HRTCParser.findStringElement(content, "<roomId>", "</roomId>", "");
                String auxStreamUserId = HRTCParser.findStringElement(content, "<userId>", "</userId>", "");
                int available = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<available>", "</available>", ""), -1);

                boolean enableAvailable = true;
                if (0 == available) {
                    enableAvailable = false;
                    int renderIndex = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<subRender>", "</subRender>", ""), 0);
                    ViERenderer.setSurfaceNullFromIndex(renderIndex);
                }

                mNativeEventHandler.onUserSubStreamAvailable(auxStreamHandle, auxStreamRoomId,
                        auxStreamUserId, enableAvailable);

                break;

            // Type 24: only the handle is read.
            case 24:
                int callbackHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);
                mNativeEventHandler.onSignatureExpired(callbackHandle);
                break;
            // Type 26: the role indexes HRTCRoleType.values(); the error code and message are
            // passed alongside an HRTCConnectInfo holding role and room.
            case 26:
                Log.i("HRTCEngine", "onConnectOtherRoom");

                int otherRoomHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);

                String destRoomId = HRTCParser.findStringElement(content, "<roomId>", "</roomId>", "");
                int destRole = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<role>", "</role>", ""), -1);
                int destErrorCode = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<error>", "</error>", ""), -1);
                String destMsg = HRTCParser.findStringElement(content, "<msg>", "</msg>", "");

                HRTCConnectInfo hrtcConnectInfo = new HRTCConnectInfo();
                hrtcConnectInfo.setRole(HRTCUserInfo.HRTCRoleType.values()[destRole]);
                hrtcConnectInfo.setRoomId(destRoomId);

                mNativeEventHandler.onConnectOtherRoom(otherRoomHandle, hrtcConnectInfo, destErrorCode,
                        destMsg);
                break;
            // Type 27: same field layout as type 26, delivered to onDisconnectOtherRoom.
            case 27:
                Log.i("HRTCEngine", "onDisConnectOtherRoom");

                int disconnectOtherRoomHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);

                String disconnectDestRoomId = HRTCParser.findStringElement(content, "<roomId>", "</roomId>", "");
                int disconnectDestRole = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<role>", "</role>", ""), -1);
                int disconnectDestErrorCode = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<error>", "</error>", ""), -1);
                String disconnectDestMsg = HRTCParser.findStringElement(content, "<msg>", "</msg>", "");

                HRTCConnectInfo hrtcDisconnectInfo = new HRTCConnectInfo();
                hrtcDisconnectInfo.setRole(HRTCUserInfo.HRTCRoleType.values()[disconnectDestRole]);
                hrtcDisconnectInfo.setRoomId(disconnectDestRoomId);

                mNativeEventHandler.onDisconnectOtherRoom(disconnectOtherRoomHandle, hrtcDisconnectInfo, disconnectDestErrorCode,
                        disconnectDestMsg);
                break;
            // Type 29: handle, room id and user id are passed through unchanged; there is no
            // orientation registration, unlike type 3.
            case 29:
                Log.i("HRTCEngine", "onRejoinRoomSuccess");

                int rejoinRoomHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);
                String rejoinDestRoomId = HRTCParser.findStringElement(content, "<roomId>", "</roomId>", "");
                String rejoinUserId = HRTCParser.findStringElement(content, "<userId>", "</userId>", "");

                mNativeEventHandler.onRejoinRoomSuccess(rejoinRoomHandle, rejoinDestRoomId, rejoinUserId);
                break;
            // Type 31: state and reason index two separate enum arrays, and either one out of
            // range drops the message.
            case 31:
                Log.i("HRTCEngine", "onRemoteAudioStateChanged");

                int remoteAudioStateHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);
                String remoteAudioStateRoomId = HRTCParser.findStringElement(content, "<roomId>", "</roomId>", "");
                String remoteAudioStateUserId = HRTCParser.findStringElement(content, "<userId>", "</userId>", "");
                int remoteAudioState = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<state>", "</state>", ""), -1);
                int remoteAudioReason = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<reason>", "</reason>", ""), -1);

                mNativeEventHandler.onRemoteAudioStateChanged(remoteAudioStateHandle, remoteAudioStateRoomId,
                        remoteAudioStateUserId, HRTCEnums.HRTCRemoteAudioStreamState.values()[remoteAudioState],
                        HRTCEnums.HRTCRemoteAudioStreamStateReason.values()[remoteAudioReason]);
                break;
            // Type 32: the video counterpart of type 31 with its own pair of enum arrays.
            case 32:
                Log.i("HRTCEngine", "onRemoteVideoStateChanged");

                int remoteVideoStateHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);
                String remoteVideoStateRoomId = HRTCParser.findStringElement(content, "<roomId>", "</roomId>", "");
                String remoteVideoStateUserId = HRTCParser.findStringElement(content, "<userId>", "</userId>", "");
                int remoteVideoState = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<state>", "</state>", ""), -1);
                int remoteVideoReason = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<reason>", "</reason>", ""), -1);

                mNativeEventHandler.onRemoteVideoStateChanged(remoteVideoStateHandle, remoteVideoStateRoomId,
                        remoteVideoStateUserId, HRTCEnums.HRTCRemoteVideoStreamState.values()[remoteVideoState],
                        HRTCEnums.HRTCRemoteVideoStreamStateReason.values()[remoteVideoReason]);
                break;
            // Type 33: userNumber entries are read from userId0/volume0 onward; a missing count
            // yields an empty list. totalVolume is read separately and falls back to -1.
            case 33:
                int userVlumeStatsHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);
                List<HRTCVolumeInfo> hrtcVolumeInfos = new ArrayList<>();
                int userNumber = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<userNumber>", "</userNumber>", ""), -1);
                for (int i = 0; i < userNumber; i++) {
                    HRTCVolumeInfo hrtcVolumeInfo = new HRTCVolumeInfo();
                    hrtcVolumeInfo.setUserId(HRTCParser.findStringElement(content, "<userId" + i + ">", "</userId" + i + ">", ""));
                    hrtcVolumeInfo.setVolume(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<volume" + i + ">", "</volume" + i + ">", ""), -1));
                    hrtcVolumeInfos.add(hrtcVolumeInfo);
                }
                int totalVolume = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<totalVolume>", "</totalVolume>", ""), -1);
                mNativeEventHandler.onUserVolumeStats(userVlumeStatsHandle, hrtcVolumeInfos,
                        totalVolume);
                break;
            // Types 42 and 43 share a layout and differ only in the handler method called.
            case 42:
                Log.i("HRTCEngine", "on howl up flag");

                int howlUpHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);
                int howlUpResult = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<result>", "</result>", ""), -1);

                mNativeEventHandler.onHowlingUpDetected(howlUpHandle, howlUpResult);
                break;
            case 43:
                Log.i("HRTCEngine", "on howl down flag");

                int howlDownHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);
                int howlDownResult = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<result>", "</result>", ""), -1);

                mNativeEventHandler.onHowlingDownDetected(howlDownHandle, howlDownResult);
                break;
            // Types 34 to 37 each pass a handle and result for one audio-file operation.
            case 34:
                Log.i("HRTCEngine", "start audio file result");

                int startAudioFileHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);
                int startAudioFileResult = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<result>", "</result>", ""), -1);

                mNativeEventHandler.onStartAudioFileNotify(startAudioFileHandle, startAudioFileResult);
                break;
            case 35:
                Log.i("HRTCEngine", "stop audio file result");

                int stopAudioFileHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);
                int stopAudioFileResult = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<result>", "</result>", ""), -1);

                mNativeEventHandler.onStopAudioFileNotify(stopAudioFileHandle, stopAudioFileResult);
                break;
            case 36:
                Log.i("HRTCEngine", "pause audio file result");

                int pauseAudioFileHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);
                int pauseAudioFileResult = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<result>", "</result>", ""), -1);

                mNativeEventHandler.onPauseAudioFileNotify(pauseAudioFileHandle, pauseAudioFileResult);
                break;
            case 37:
                Log.i("HRTCEngine", "resume audio file result");

                int resumeAudioFileHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);
                int resumeAudioFileResult = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<result>", "</result>", ""), -1);

                mNativeEventHandler.onResumeAudioFileNotify(resumeAudioFileHandle, resumeAudioFileResult);
                break;
            // Type 51: the sub-stream counterpart of type 7.
            case 51:
                Log.i("HRTCEngine", "first remote substream decode");

                int firstSubFrameDecodeHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);
                String firstSubDecodedRoomId = HRTCParser.findStringElement(content, "<roomId>", "</roomId>", "");
                String firstSubDecodedUserId = HRTCParser.findStringElement(content, "<userId>", "</userId>", "");
                int firstSubDecodedWidth = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<width>", "</width>", ""), -1);
                int firstSubDecodedHeight = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<height>", "</height>", ""), -1);

                mNativeEventHandler.onFirstRemoteSubStreamDecoded(firstSubFrameDecodeHandle,
                        firstSubDecodedRoomId, firstSubDecodedUserId, firstSubDecodedWidth,
                        firstSubDecodedHeight);

                break;
            // Types 38 and 39: state and reason index the local stream enum arrays; an index out
            // of range throws and the handler is skipped.
            case 38:
                Log.i("HRTCEngine", "onLocalAudioStateChanged");

                int localAudioStateChangedHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);
                int localAudioStateChangedState = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<state>", "</state>", ""), -1);
                int localAudioStateChangedReason = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<reason>", "</reason>", ""), -1);

                mNativeEventHandler.onLocalAudioStateChanged(localAudioStateChangedHandle,
                        HRTCEnums.HRTCLocalAudioStreamState.values()[localAudioStateChangedState],
                        HRTCEnums.HRTCLocalAudioStreamStateReason.values()[localAudioStateChangedReason]);

                break;
            case 39:
                Log.i("HRTCEngine", "onLocalVideoStateChanged");

                int localVideoStateChangedHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);
                int localVideoStateChangedState = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<state>", "</state>", ""), -1);
                int localVideoStateChangedReason = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<reason>", "</reason>", ""), -1);

                mNativeEventHandler.onLocalVideoStateChanged(localVideoStateChangedHandle,
                        HRTCEnums.HRTCLocalVideoStreamState.values()[localVideoStateChangedState],
                        HRTCEnums.HRTCLocalVideoStreamStateReason.values()[localVideoStateChangedReason]);

                break;
            // Type 40: the test state indexes HRTCNetworkTestState.values(). Uplink and downlink
            // figures are read from separate prefixed tags, logged, and then attached to the
            // result.
            case 40:
                Log.i("HRTCEngine", "network test result");

                int networkTestHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);

                HRTCNetworkTestResult hrtcNetworkTestResult = new HRTCNetworkTestResult();
                HRTCNetworkTestResultParam hrtcNetworkTestResultUplinkParam = new HRTCNetworkTestResultParam();
                HRTCNetworkTestResultParam hrtcNetworkTestResultDownlinkParam = new HRTCNetworkTestResultParam();

                int state = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<testState>", "</testState>", ""), -1);
                hrtcNetworkTestResult.setNetworkTestState(HRTCEnums.HRTCNetworkTestState.values()[state]);

                hrtcNetworkTestResultDownlinkParam.setBitRate(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<downlink_bitRate>", "</downlink_bitRate>", ""), -1));
                hrtcNetworkTestResultDownlinkParam.setPacketLoss(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<downlink_packetLoss>", "</downlink_packetLoss>", ""), -1));
                hrtcNetworkTestResultDownlinkParam.setJitter(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<downlink_jitter>", "</downlink_jitter>", ""), -1));
                hrtcNetworkTestResultDownlinkParam.setDelay(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<downlink_delay>", "</downlink_delay>", ""), -1));

                hrtcNetworkTestResultUplinkParam.setBitRate(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<uplink_bitRate>", "</uplink_bitRate>", ""), -1));
                hrtcNetworkTestResultUplinkParam.setPacketLoss(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<uplink_packetLoss>", "</uplink_packetLoss>", ""), -1));
                hrtcNetworkTestResultUplinkParam.setDelay(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<uplink_delay>", "</uplink_delay>", ""), -1));
                hrtcNetworkTestResultUplinkParam.setJitter(HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<uplink_jitter>", "</uplink_jitter>", ""), -1));

                Log.i("HRTCEngine", "networkresult encode" + hrtcNetworkTestResultUplinkParam.getBitRate() + ", "
                        + hrtcNetworkTestResultUplinkParam.getPacketLoss() + ", " + hrtcNetworkTestResultUplinkParam.getDelay() + ", "
                        + hrtcNetworkTestResultUplinkParam.getJitter());

                Log.i("HRTCEngine", "networkresult decode" + hrtcNetworkTestResultDownlinkParam.getBitRate() + ", "
                        + hrtcNetworkTestResultDownlinkParam.getPacketLoss() + ", " + hrtcNetworkTestResultDownlinkParam.getDelay() + ", "
                        + hrtcNetworkTestResultDownlinkParam.getJitter());

                hrtcNetworkTestResult.setUpLinkResult(hrtcNetworkTestResultUplinkParam);
                hrtcNetworkTestResult.setDownLinkResult(hrtcNetworkTestResultDownlinkParam);

                mNativeEventHandler.onNetworkTestResult(networkTestHandle, hrtcNetworkTestResult);
                break;
            // Type 41: level indexes HRTCNetworkQualityLevel.values().
            case 41:
                Log.i("HRTCEngine", "network test quality");

                int handleNetworkTestQuality = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);
                int levelNetworkTestQuality = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<level>", "</level>", ""), -1);
                HRTCEnums.HRTCNetworkQualityLevel hrtcNetworkQualityLevel = HRTCEnums.HRTCNetworkQualityLevel.values()[levelNetworkTestQuality];

                mNativeEventHandler.onNetworkTestQuality(handleNetworkTestQuality, hrtcNetworkQualityLevel);
                break;
            // Type 46: the loop runs over the sum of the video and aux counts, and entries are
            // indexed continuously. With 3 video and 2 aux, indices 0 to 4 are read. If both
            // counts are missing, the sum is -2 and the list is empty.
            case 46:
                Log.i("HRTCEngine", "recv media stream packet notify");
                int streamRecvPacketNotifyHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);
                List<HRTCStreamPacketInfo> hrtcStreamPacketInfos = new ArrayList<>();
                int videoStreamPacketInfoSize = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<videoStreamRecvPacketCounts>", "</videoStreamRecvPacketCounts>", ""), -1);
                int auxStreamPacketInfoSize = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<auxStreamRecvPacketCounts>", "</auxStreamRecvPacketCounts>", ""), -1);
                for (int i = 0; i < videoStreamPacketInfoSize + auxStreamPacketInfoSize; i++) {
                    HRTCStreamPacketInfo hrtcStreamPacketInfo = new HRTCStreamPacketInfo();
                    getStreamRecvPacketInfo(content, hrtcStreamPacketInfo, i);
                    hrtcStreamPacketInfos.add(hrtcStreamPacketInfo);
                }
                mNativeEventHandler.onMediaStreamRecvPktNotify(streamRecvPacketNotifyHandle,
                        hrtcStreamPacketInfos);
                break;
            // Types 11 and 12 report the outcome and progress of logUpload.
            case 11:
                Log.i("HRTCEngine", "log upload result");
                int logUploadResultHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);
                int logUploadResult = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<result>", "</result>", ""), -1);
                mNativeEventHandler.onLogUploadResult(logUploadResultHandle, logUploadResult);
                break;
            case 12:
                Log.i("HRTCEngine", "log upload progress");
                int logUploadProgressHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);
                int logUploadProgress = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<progress>", "</progress>", ""), -1);
                mNativeEventHandler.onLogUploadProgress(logUploadProgressHandle, logUploadProgress);
                break;
            // Types 48 and 49: the local change carries old and new names, the remote change only
            // the new name plus room and user ids.
            case 48:
                Log.i("HRTCEngine", "local user name changed");
                int changeUserNameHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);
                String oldUserName = HRTCParser.findStringElement(content, "<oldUserName>", "</oldUserName>", "");
                String newUserName = HRTCParser.findStringElement(content, "<newUserName>", "</newUserName>", "");

                mNativeEventHandler.onUserNameChanged(changeUserNameHandle,oldUserName, newUserName);
                break;
            case 49:
                Log.i("HRTCEngine", "remote user name changed");
                int remoteChangeUserNameHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);
                String remoteRoomId = HRTCParser.findStringElement(content, "<roomId>", "</roomId>", "");
                String remoteUserId = HRTCParser.findStringElement(content, "<userId>", "</userId>", "");
                String remoteNewUserName = HRTCParser.findStringElement(content, "<userName>", "</userName>", "");

                mNativeEventHandler.onRemoteUserNameChanged(remoteChangeUserNameHandle, remoteRoomId, remoteUserId,
                        remoteNewUserName);
                break;
            // Type 47: <isAux> becomes a boolean, non-zero meaning true, so a missing tag (-1)
            // also gives true.
            case 47:
                Log.i("HRTCEngine", "render success notify");
                int renderSuccessHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);
                String renderSuccessUserId = HRTCParser.findStringElement(content, "<userId>", "</userId>", "");
                int isAux = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<isAux>", "</isAux>", ""), -1);
                boolean renderAvailable = (isAux != 0);
                mNativeEventHandler.onRenderSuccessNotify(renderSuccessHandle, renderSuccessUserId,
                        renderAvailable);
                break;
            // Types 54 and 55 carry only an elapsed value, with no handle.
            case 54:
                Log.i("HRTCEngine", "first local audio frame notify");
                int firstLocalAudioFrameElapsed = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<elapsed>", "</elapsed>", ""), -1);
                mNativeEventHandler.onFirstLocalAudioFrame(firstLocalAudioFrameElapsed);
                break;
            case 55:
                Log.i("HRTCEngine", "first local video frame notify");
                int firstLocalVideoFrameElapsed = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<elapsed>", "</elapsed>", ""), -1);
                mNativeEventHandler.onFirstLocalVideoFrame(firstLocalVideoFrameElapsed);
                break;
            // Type 53 carries a user id and elapsed value, with no handle.
            case 53:
                Log.i("HRTCEngine", "first remote audio decoded notify");
                String firsRemoteAudioDecodeduserId = HRTCParser.findStringElement(content, "<userId>", "</userId>", "");
                int remoteAudioDecodedElapsed = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<elapsed>", "</elapsed>", ""), -1);
                mNativeEventHandler.onFirstRemoteAudioDecoded(firsRemoteAudioDecodeduserId, remoteAudioDecodedElapsed);
                break;
            // Type 56: state and reason index the media connection enum arrays.
            case 56:
                Log.i("HRTCEngine", "media conn state changed notify");

                int mediaConnStateChangedHandle = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<handle>", "</handle>", ""), -1);
                String mediaConnStateChangedDescription = HRTCParser.findStringElement(content, "<description>", "</description>", "");
                int mediaConnStateChangedState = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<state>", "</state>", ""), -1);
                int mediaConnStateChangedReason = HRTCParser.stringToInt(HRTCParser.findStringElement(content, "<reason>", "</reason>", ""), -1);

                mNativeEventHandler.onMediaConnectStateChange(mediaConnStateChangedHandle,
                        HRTCEnums.HRTCMediaConnStateTypes.values()[mediaConnStateChangedState],
                        HRTCEnums.HRTCMediaConnChangeReason.values()[mediaConnStateChangedReason],
                        mediaConnStateChangedDescription);

                break;
            // Unknown types are logged and ignored, and the handler is not called.
            default:
                Log.e("HRTCEngine", "unmatched msgType:" + callbackType);
                break;
        }
    }

    /**
     * Public entry for notifications. Any exception from parsing, from enum lookups on bad
     * indices, or from the handler itself is caught and logged, so one bad message does not
     * propagate to the caller.
     */
    public void processNotifyCallback(int type, String content) {
        try {
            notifyCallback(type, content);
        } catch (Exception e) {
            Log.e("HRTCEngine", "processNotifyCallback:" + e.toString());
        }
    }

    /**
     * The native status is discarded, so the caller cannot see whether the switch took effect.
     * enableSrtp follows the same pattern.
     */
    public void enableTls(int handle, boolean enableSignalEncrypt) {
        jniEnableSignalEncrypt(handle, enableSignalEncrypt);
    }

    public void enableSrtp(int handle, boolean enableMediaEncrypt) {
        jniEnableMediaEncrypt(handle, enableMediaEncrypt);
    }

    /**
     * Start and stop outcomes arrive as notifications of types 20 and 21.
     */
    public int startScreenCapture() {
        return jniStartScreenCapture();
    }

    public int stopScreenCapture() {
        return jniStopScreenCapture();
    }

    public int setScreenSmooth(boolean enable) {
        return jniSetScreenSmooth(enable);
    }

    /**
     * Arguments are passed in the order frame rate, width, height, bitrate, which differs from the
     * getter order on the parameter object. param must be non-null.
     */
    public int setSubStreamEncParam(HRTCSubStreamEncParam param) {
        return jniSetSubStreamEncParam(param.getFrameRate(), param.getWidth(), param.getHeight(), param.getBitrate());
    }

    /**
     * Native entry points. Each public wrapper above forwards to one of these; jniInit runs once
     * from getInstance, and jniGetVersion is static so it needs no instance.
     */
    private native void jniInit();
    public static native String jniGetVersion();

    private native int jniSetLogParam(String logParam);

    private native int jniSetDefaultLogPath(String logPath);

    private native int jniRtcInit(String engineProtectAddress, String engineType);

    private native int jniRtcUninit();

    private native void jniUninit();

    private native int jniCreateConnection();

    private native int jniDestroyConnection(int handle);

    private native void jniDeactivateConnection(int handle);

    private native int jniConnectionBindRoomId(int handle, String roomId);

    private native int jniSetupLocalVideo(int localView);

    private native int jniGetRemoteViewFromUserId(int handle, String userId, boolean isAux);

    private native int jniSetupRemoteView(int handle, String userId, int remoteView);

    private native int jniGetHandleByRoomId(String roomId);

    private native String jniGetConnectionRoomId(int handle);

    private native int jniEnableLocalVideo(boolean enable);

    private native int jniEnableLocalAudio(boolean enable);

    private native int jniEnableRtcStats(boolean enable);

    private native int jniMuteLocalAudio(boolean mute);

    private native int jniMuteLocalVideo(boolean mute);

    private native int jniMuteAllRemoteAudio(int handle, boolean mute);

    private native int jniMuteRemoteAudio(int handle, String userId, boolean mute);

    private native int jniMuteAllRemoteVideo(int handle, boolean mute);

    private native int jniMuteRemoteVideo(int handle, String userId, boolean mute);

    private native int jniSetVideoMuteImage(String imagePath, int videoType);

    private native int jniSetupLocalVideoEx(int localView, int displayMode);

    private native int jniSetBasicTrackInfo(String strBasicTrackInfo);

    private native int jniLogUpload();

    private native int jniSetUserRole(int handle, int role);

    private native int jniSetUserRoleWithRoomId(String roomId, int role);

    private native int jniJoinRoom(int handle, String param);

    private native int jniLeaveRoom(int handle);

    private native int jniSetSpeakerModel(int eCallType);

    private native int jniSetDefaultSpeakerModel(int eCallType);

    private native int jniStartPreview();

    private native int jniStopPreview();

    private native int jniSetAndroidDeviceModel(String deviceModel);

    private native int jniSetAndroidObjectsForAudio(Context applicationContext);

    private native int jniSetAndroidObjectsForVideo(Context applicationContext);

    private native int jniSetExternalAudioFrameOutputEnable(boolean enable, boolean enableOutputExt);

    private native int jniSetExternalVideoFrameOutputEnable(boolean enable, boolean enableOutputExt);

    private native int jniSetExternalDataFrameOutputEnable(boolean enable, boolean enableOutputExt);

    /**
     * Receives the shared audio playback buffer and its 2048-byte capacity from
     * setAudioFramePlaybackBuffer.
     */
    private native int jniSetAuidoFramePlaybackBuffer(ByteBuffer staticByteBuffer, int totalHRTCAudioFrameSize);

    /**
     * Receives a per-user buffer and its capacity on selection, and null with 0 on release.
     */
    private native int jniSetVideoFrameByteBuffer(String userId, ByteBuffer staticByteBuffer, int totalHRTCVideoFrameSize);

    private native int jniSetExternalAudioCapture(boolean enable, int sampleRate, int channels);

    private native int jniSetExternalVideoCapture(boolean enable);

    private native int jniSetExternalDataCapture(boolean enable);

    private native int jniPushExternalAudioFrame(byte[] pcm);

    private native int jniPushExternalVideoFrame(int format, byte[] videoData, int width, int height);

    /**
     * Two overloads for pushing data frames: one takes a ByteBuffer, the other a byte array.
     * pushExternalDataFrame picks between them by whether the frame holds a buffer.
     */
    private native int jniPushExternalDataFrame(int format, ByteBuffer buffer, int width, int height);
    private native int jniPushExternalDataFrame(int format, byte[] videoData, int width, int height);

    private native int jniSetLocalViewMirror(int mirrorType);

    private native int jniSetVideoEncoderMirror(int mirrorType);

    private native int jniSetVideoEncodeResolutionMode(int videoEncodeResolutionMode);

    private native int jniTrackNetworkChanged(String accessNet);

    private native int jniRenewSignature(int handle, String newSignature, long newCtime);

    private native int jniStartRemoteStreamView(int handle, String userId, int remoteView, int videoStreamType, boolean isAux);

    private native int jniStopRemoteStreamView(int handle, String userId);

    private native int jniSetLocalViewDisplayMode(int displayMode);

    private native int jniSetRemoteViewRotation(int handle, String userId, int rotation);

    private native int jniSetRemoteViewDisplayMode(int handle, String userId, int displayMode);

    private native int jniStartRemoteSubStreamView(int handle, String userId, int remoteView);

    private native int jniStopRemoteSubStreamView(int handle, String userId);

    private native int jniSetRemoteSubStreamViewRotation(int handle, String userId, int rotation);

    private native int jniSetRemoteSubStreamViewDisplayMode(int handle, String userId, int displayMode);

    private native int jniSetRemoteAudioTopNVoice(int handle, int voiceNum);

    private native int jniAdjustRecordingVolume(int recordingVolume);

    private native int jniAdjustPlaybackVolume(int playbackVolume);

    private native int jniSetParameters(String param);

    private native int jniStartAudioFile(String audioPath, int repeatTime, int sendAudioVolume, int localAudioVolume);

    private native int jniStopAudioFile();

    private native int jniPauseAudioFile();

    private native int jniResumeAudioFile();

    private native int jniDisableRejoinRoom(int handle, boolean disable);

    private native int jniSetDefaultMuteAllRemoteVideoStreams(int handle, boolean mute);

    private native int jniSetDefaultMuteLocalVideoStreams(boolean mute);

    private native int jniChangeUserName(int handle, String userNme);

    private native int jniEnableVideoBeauty(boolean enable);

    private native int jniEnableUserVolumeNotify(int interval);

    private native int jniEnableHowlingDetect(boolean enable);

    private native int jniSetDefaultImage(String imagePath);

    private native int jniStartNetworkTest(String param);

    private native int jniStopNetworkTest();

    private native int jniSetVideoEncoder(int handle, String param);

    private native int jniSetVideoEncoderForDualStream(boolean bFlag, String param);

    private native int jniSetPriorRemoteVideoStreamType(int handle, int videoStreamType);

    private native int jniSetRemoteVideoStreamType(int handle, String userId, int videoStreamType);

    private native int jniEnableSignalEncrypt(int handle, boolean enable);

    private native int jniEnableMediaEncrypt(int handle, boolean enable);

    private native int jniSetRemoteVideoAdjustResolution(int handle, boolean enable);

    private native int jniEnableStreamRecvPacketNotify(int sessionHandle, boolean enable, int interval);

    private native int jniLoadVideoSuperResolutionModel(String modelPath);

    private native int jniUnloadVideoSuperResolutionModel();

    private native int jniEnableVideoSuperResolution(boolean enable);

    private native int jniEnableTopThreeAudioMode(int sessionHandle, boolean enable);

    private native int jniStartScreenCapture();

    private native int jniStopScreenCapture();

    private native int jniSetScreenSmooth(boolean enable);

    private native int jniSetRemoteAudioMode(int sessionHandle, int newState);

    private native int jniSetSubStreamEncParam(int perferedFrameRate, int maxWidth, int maxHeight, int maxbitrate);

}
