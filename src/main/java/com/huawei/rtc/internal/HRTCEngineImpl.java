/*
 * Implements the engine API as a thin layer over a native library, reached through the shared
 * HRTCEngineNativeImpl instance. Most methods forward their arguments unchanged; those acting on a
 * room also pass mHandle, the handle of the main connection set up by the constructor. Static
 * settings (log parameters, stats flag, model path) are stored by static setters and pushed to
 * native code only inside the constructor, so they must be set before the engine is built. Extra
 * connections from createConnection live in a static list guarded by mutex. deleteConnection and
 * doDestroy empty that list, and the native leave-room step runs when the list becomes empty or
 * the engine is torn down.
 */
package com.huawei.rtc.internal;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceView;

import com.huawei.rtc.HRTCConnection;
import com.huawei.rtc.HRTCEngine;
import com.huawei.rtc.IHRTCConnectionEventHandler;
import com.huawei.rtc.IHRTCEngineEventHandler;
import com.huawei.rtc.internal.network.NetworkChangeManager;
import com.huawei.rtc.internal.network.NetworkChangeReceiver;
import com.huawei.rtc.models.HRTCConnectInfo;
import com.huawei.rtc.models.HRTCLogInfo;
import com.huawei.rtc.models.HRTCNetworkTestConfig;
import com.huawei.rtc.models.HRTCSubStreamEncParam;
import com.huawei.rtc.models.HRTCUserInfo;
import com.huawei.rtc.models.HRTCUserInfo.HRTCRoleType;
import com.huawei.rtc.models.HRTCVideoEncParam;
import com.huawei.rtc.models.HRTCVideoFrame;
import com.huawei.rtc.screencapture.HRTCScreenCaptureManager;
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
import com.huawei.rtc.utils.HRTCLocSystem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HRTCEngineImpl extends HRTCEngine {
    private static final String TAG = "HRTCEngine";
    /**
     * Set by loadLibs only after System.loadLibrary returns, so the library is loaded at most once
     * per process.
     */
    private static boolean initialized = false;
    /**
     * Log flag and the static logInfo copy are written by setLogParam and read by the constructor,
     * so they affect only engines built after the call.
     */
    private static boolean logEnable = false;
    private static HRTCLogInfo logInfo = new HRTCLogInfo();
    /**
     * Stats flag, true by default; sent to native code by the constructor and by
     * enableRtcStatsAftInit, and only stored by the two static setters.
     */
    private static boolean rtcStatsEnable = true;
    /**
     * Super-resolution model path; the constructor loads it only when it is non-null and not
     * blank.
     */
    private static String modelPath;
    /**
     * Native bridge used by every forwarding method below; obtained from
     * HRTCEngineNativeImpl.getInstance() in the constructor.
     */
    HRTCEngineNativeImpl nativeMethod;
    /**
     * Static observer registered with NetworkChangeReceiver by the constructor and unregistered by
     * doDestroy.
     */
    private static NetworkChangeManager networkManager = new NetworkChangeManager();
    /**
     * Lock for connectionList. It is assigned by the constructor, so it is null until the first
     * engine is built, and every synchronized block on it relies on that having happened.
     */
    static Object mutex;
    /**
     * A main connection
     */
    HRTCConnectionImpl mMainConnection = null;
    /**
     * Holds only connections made by createConnection; the main connection is kept separately in
     * mMainConnection. Being static, the list is shared by every engine instance.
     */
    static ArrayList<HRTCConnectionImpl> connectionList = new ArrayList<HRTCConnectionImpl>();

    /**
     * handler of engine callback
     */
    private IHRTCEngineEventHandler mEventHandler;

    /**
     * Handle of the main connection, -1 until its init succeeds; stays -1 if init fails, and that
     * value is still passed to later native calls.
     */
    private int mHandle = -1;
    /**
     * Set by doDestroy so that finalize skips a teardown that already happened.
     */
    private boolean mUninit = false;

    /**
     * constructor with parameters
     * @param context
     * @param token
     * @param appId
     * @param handler
     */
    public HRTCEngineImpl(Context context, String token, String appId, IHRTCEngineEventHandler handler) {
        nativeMethod = HRTCEngineNativeImpl.getInstance();
        HRTCLocSystem.setContext(context);
        Log.e(TAG, "HRTCEngineImpl : mHander:" + mHandle);
        // Must run after setContext, because setAndroidObjects passes HRTCLocSystem.getContext()
        // to the native audio and video layers.
        setAndroidObjects();
        mutex = new Object();
        // With a null or blank appId, all native configuration and rtcInit are skipped. The main
        // connection, network receiver and screen capture manager are still set up.
        if (appId == null || appId.trim().equals("")) {
            Log.w(TAG, "appId null");
        } else {
            // Log settings are pushed only if setLogParam supplied a level; getLogParam turns the
            // flag, the level's ordinal and the path into the tag string the native call expects.
            if (logInfo.getLevel() != null) {
                int ret = nativeMethod.setLogParam(getLogParam(logEnable, logInfo.getLevel().ordinal(), logInfo.getPath()));
                if (ret != 0) {
                    Log.e(TAG, "jniSetLogParam failed! ret:" + ret);
                }
            }

            // This local variable shadows the static field, but it reads the same value through
            // getModelPath. A load failure is only logged.
            String modelPath = getModelPath();
            if (modelPath != null && !modelPath.trim().equals("")) {
                int ret = nativeMethod.loadVideoSuperResolutionModel(modelPath);
                if (ret != 0) {
                    Log.e(TAG, "jniLoadVideoSuperResolutionModel failed! ret:" + ret);
                }
            }

            // getExternalFilesDir can return null when external storage is unavailable; the default
            // log path is then left unset.
            File logDir = context.getExternalFilesDir("rtcLog");
            // ret stays 0 when logDir is null, so the error branch below is not taken in that
            // case.
            int ret = 0;
            if (logDir != null) {
                ret = nativeMethod.setDefaultLogPath(logDir.getPath());
            }
            if (ret != 0) {
                Log.e(TAG, "jniSetDefaultLogPath failed! ret:" + ret);
            }

            // Each native step logs its own failure and carries on. The constructor never aborts,
            // so a failed rtcInit shows up only in the log.
            ret = nativeMethod.enableRtcStats(rtcStatsEnable);
            if (ret != 0) {
                Log.e(TAG, "jniEnableRtcStats failed! ret:" + ret);
            }

            // rtcInit is called after the log, model, default log path and stats settings have
            // been handed to native code.
            ret = nativeMethod.rtcInit(token, appId);
            if (ret != 0) {
                Log.e(TAG, "jniRtcInit failed! ret:" + ret);
            }
        }

        // The main connection is built even when appId was rejected above. A -1 handle is only
        // logged; joinRoom and the other handle-based calls will then pass -1 to native code.
        mMainConnection = new HRTCConnectionImpl();
        mHandle = mMainConnection.init(handler);
        if (mHandle == -1) {
            Log.e(TAG, "main connection init failed! mHander:" + mHandle);
        }

        // Both registrations are undone in doDestroy, not in finalize.
        NetworkChangeReceiver.registerObserver(networkManager);
        NetworkChangeReceiver.registerReceiver(context);

        // The screen capture manager is initialised only on API 21 and above. On older devices
        // startScreenCapture and stopScreenCapture return 90000001.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            HRTCScreenCaptureManager cap = HRTCScreenCaptureManager.getInstance();
            cap.init(handler);
        }
    }

    /**
     * @param modelPath the modelPath to set
     */
    public static void setModelPath(String modelPath) {
        // Only the constructor reads this, so a path set after an engine exists has no effect on
        // that engine.
        HRTCEngineImpl.modelPath = modelPath;
    }

    /**
     * @return the modelPath
     */
    public static String getModelPath() {
        return modelPath;
    }

    /**
     * get engine version
     * @return
     */
    public static String getVersion() {
        // Static, so it can be called without constructing an engine.
        return HRTCEngineNativeImpl.jniGetVersion();
    }

    public static int setLogParam(boolean enable, HRTCLogInfo loginfo) {
        // Enabling with a null or blank path returns 90000005 and leaves the earlier settings
        // unchanged. Disabling accepts any path.
        if (enable && (loginfo.getPath() == null || loginfo.getPath().trim().isEmpty())) {
            Log.e(TAG, "invalid log path");
            return 90000005;
        }
        logEnable = enable;
        // Level and path are copied into the static logInfo, so later changes to the caller's
        // object do not affect it.
        logInfo.setLevel(loginfo.getLevel());
        logInfo.setPath(loginfo.getPath());
        return 0;
    }

    public static int enableRtcStatsBfrInit(boolean enable) {
        // Only stores the flag; native code sees it when the next engine is constructed.
        rtcStatsEnable = enable;
        return 0;
    }

    public static int enableRtcStats(boolean enable) {
        // Stores the flag without a native call, like enableRtcStatsBfrInit; enableRtcStatsAftInit
        // is the variant that reaches a running engine.
        rtcStatsEnable = enable;
        return 0;
    }

    /**
     * remove a HRTCConnection from the connection list
     * @param obj
     */
    public static void deleteConnection(HRTCConnectionImpl obj) {
        synchronized (mutex) {
            // A null obj does nothing. Otherwise the native leave-room step runs whenever the list
            // is empty after the removal, even if obj was not in the list.
            if (connectionList != null && obj != null) {
                connectionList.remove(obj);
                if (connectionList.isEmpty()) {
                    HRTCEngineNativeImpl nativeMethod = HRTCEngineNativeImpl.getInstance();
                    nativeMethod.onLeaveRoomProcess();
                }
            }
        }
    }

    /**
     * build log configuration string
     * @param enable
     * @param level
     * @param path
     * @return
     */
    private String getLogParam(boolean enable, int level, String path) {
        // Example: enable true, level 2, path /sdcard/log gives
        // <rtc><logInfo><enable>1</enable><level>2</level><path>/sdcard/log</path></logInfo></rtc>.
        // When disabled, only <enable>0</enable> appears inside the same wrappers, and level and
        // path are ignored.
        StringBuilder builder = new StringBuilder();
        if(!enable) {
            builder.append("<rtc>");
            builder.append("<logInfo>");
            builder.append("<enable>");
            builder.append(0);
            builder.append("</enable>");
            builder.append("</logInfo>");
            builder.append("</rtc>");
        } else {
            builder.append("<rtc>");
            builder.append("<logInfo>");
            builder.append("<enable>");
            builder.append(1);
            builder.append("</enable>");
            builder.append("<level>");
            builder.append(level);
            builder.append("</level>");
            builder.append("<path>");
            builder.append(path);
            builder.append("</path>");
            builder.append("</logInfo>");
            builder.append("</rtc>");
        }

        return builder.toString();
    }

    /**
     * Load so files
     */
    public static synchronized void loadLibs() {
        // The method is synchronized and checks the flag, so concurrent or repeated calls load
        // rtc_sdk once. If loadLibrary throws, the flag stays false and a later call tries again.
        if (!initialized) {
            System.loadLibrary("rtc_sdk");
            initialized = true;
        }
    }

    /**
     * enable statistics after init, will use latest configurations
     * @param enable
     * @return
     */
    public int enableRtcStatsAftInit(boolean enable) {
        // On native failure the flag is set back to the value it held before this call.
        boolean previous = rtcStatsEnable;
        // Unlike the static setters, this sends the flag to native code at once. On failure it
        // returns the native error code instead of 0.
        rtcStatsEnable = enable;
        int ret = nativeMethod.enableRtcStats(rtcStatsEnable);
        if (ret != 0) {
            Log.e(TAG, "jniEnableRtcStats fail:" + ret);
            // restore the previous setting
            rtcStatsEnable = previous;
            return ret;
        }
        return 0;
    }

    /**
     * set event handler
     * @param handler
     */
    public void setEventHandler(IHRTCEngineEventHandler handler) {
        // mMainConnection is used directly, so this needs an engine that has not been through
        // doDestroy, which sets it to null.
        mEventHandler = handler;
        mMainConnection.setEngineEventHandler(handler);
    }

    /**
     * destroy engine, first destroy all the connections
     */
    public void doDestroy() {
        // Listeners are detached first; then the extra connections are destroyed under the lock,
        // then the main connection, and only after that is rtcUninit called.
        HRTCVideoOrientation.getInstance().removeOrientationEvent(this);
        NetworkChangeReceiver.unregisterObserver(networkManager);
        NetworkChangeReceiver.unregisterReceiver(HRTCLocSystem.getContext());

        synchronized(mutex) {
            for (HRTCConnectionImpl conn: connectionList) {
                if (conn != null) {
                    conn.destroyConnection();
                }
            }
            // The list is cleared after each entry is destroyed, so deleteConnection later finds
            // nothing to remove.
            connectionList.clear();
        }

        mMainConnection.destroyConnection();
        mMainConnection = null;
        int ret = nativeMethod.rtcUninit();
        if (ret == 0) {
            Log.i(TAG, "jniRtcUninit successfully done!");
        } else {
            Log.e(TAG, "jniRtcInit failed! ret:" + ret);
        }
        // Marks teardown as done so that finalize returns early.
        mUninit = true;
        // Runs whether or not rtcUninit succeeded.
        nativeMethod.onLeaveRoomProcess();
    }

    /**
     * @see java.lang.Object#finalize()
     */
    @Override
    protected void finalize() throws Throwable {
        // Fallback for an engine collected without doDestroy: it destroys the connections and
        // calls native uninit rather than rtcUninit. It does not unregister the network receiver
        // or the orientation listener.
        if (mUninit) {
            return;
        }
        synchronized(mutex) {
            for (HRTCConnectionImpl conn: connectionList) {
                if (conn != null) {
                    conn.destroyConnection();
                }
            }
            connectionList.clear();
        }

        mMainConnection.destroyConnection();
        nativeMethod.uninit();
    }

    /**
     * create a HRTCConnection
     * @param token
     * @param handler
     * @see com.huawei.rtc.HRTCEngine#createConnection(java.lang.String, com.huawei.rtc.IHRTCConnectionEventHandler)
     */
    @Override
    public HRTCConnection createConnection(String token, IHRTCConnectionEventHandler handler) {
        HRTCConnectionImpl connection = new HRTCConnectionImpl();

        // This local shadows the field, so the engine's own mHandle is unchanged. A -1 result
        // destroys the half-built connection and returns null, so callers must check for null.
        int mHandle = connection.init(token, handler);
        if (mHandle == -1) {
            connection.destroyConnection();
            Log.e(TAG, "createConnection init failed! ret:" + mHandle);
            return null;
        }

        synchronized(mutex) {
            if (connectionList != null) {
                // Only connections whose init succeeded join the shared list; deleteConnection or
                // doDestroy removes them later.
                connectionList.add(connection);
            }
        }

        return connection;
    }

    /**
     * join room by main connection
     * @param userInfo
     * @param roomId
     * @param mediaType
     * @see com.huawei.rtc.HRTCEngine#joinRoom(com.huawei.rtc.models.HRTCUserInfo, java.lang.String, com.huawei.rtc.utils.HRTCEnums.HRTCMediaType)
     */
    @Override
    public int joinRoom(HRTCUserInfo userInfo, String roomId, HRTCMediaType mediaType) {
        // The room ID is bound to the main connection's handle first. If binding fails, the join
        // is not attempted and -1 is returned instead of the native code.
        int ret = nativeMethod.connectionBindRoomId(mHandle, roomId);
        if (ret != 0) {
            Log.e(TAG, "join room connectionBindRoomId failed! ret: " + ret);
            return -1;
        }

        return nativeMethod.joinRoom(mHandle, userInfo, roomId, mediaType);
    }

    /**
     * leave room by main connection
     * @return
     * @see com.huawei.rtc.HRTCEngine#leaveRoom()
     */
    @Override
    public int leaveRoom() {
        // Always returns 0: the main connection's own result is not reported, and after doDestroy
        // the call does nothing.
        if (mMainConnection != null) {
            mMainConnection.leaveRoom();
        }
        return 0;
    }

    /**
     * set view mode ,set local view
     * @param view
     * @param mode
     */
    @Override
    public int setupLocalView(SurfaceView view, HRTCVideoDisplayMode renderMode) {
        // Local view setup passes no handle, while the remote-view methods below pass mHandle.
        return nativeMethod.setupLocalVideoEx(view, renderMode);
    }

    /**
     * setup local view
     * @param view
     */
    @Override
    public int setupLocalView(SurfaceView view) {
        return nativeMethod.setupLocalVideo(view);
    }

    /**
     * setup remote view
     * @param userId
     * @param view
     */
    @Override
    public int setupRemoteView(String userId, SurfaceView view) {
        return nativeMethod.setupRemoteView(mHandle, userId, view);
    }

    /**
     * set Android Objects
     */
    private void setAndroidObjects() {
        // Uses the context stored by the constructor and the device model string from Build.MODEL.
        nativeMethod.setAndroidObjectsForAudio(HRTCLocSystem.getContext());
        nativeMethod.setAndroidObjectsForVideo(HRTCLocSystem.getContext());
        nativeMethod.setAndroidDeviceModel(Build.MODEL);
    }

    /**
     * set layout direction
     * @param mode
     * @see com.huawei.rtc.HRTCEngine#setLayoutDirect(com.huawei.rtc.utils.HRTCEnums.HRTCOrientationMode)
     */
    @Override
    public void setLayoutDirect(HRTCOrientationMode mode) {
        HRTCVideoOrientation.getInstance().setLayoutDirect(mode);
    }

    /**
     * switch camera
     * @return
     * @see com.huawei.rtc.HRTCEngine#switchCamera()
     */
    @Override
    public int switchCamera() {
        HRTCVideoOrientation orientation = HRTCVideoOrientation.getInstance();
        // Toggles the stored index with (i + 1) % 2: 0 becomes 1 and 1 becomes 0. The change is
        // applied through orientationChanged, whose result is returned.
        orientation.setCurCameraIndex((orientation.getCurCameraIndex() + 1) % 2);
        return orientation.orientationChanged(false, true);
    }

    /**
     * mute the recording device
     * @param mute
     * @return
     */
    @Override
    public int muteLocalAudio(boolean mute) {
        return nativeMethod.muteLocalAudio(mute);
    }

    /**
     * set speaker model
     * @param mode
     * @return
     */
    @Override
    public int setSpeakerModel(HRTCSpeakerModel mode) {
        // Native code receives the enum ordinal, so reordering the HRTCSpeakerModel constants
        // changes the value it gets; the same holds for setDefaultSpeakerModel.
        return nativeMethod.setSpeakerModel(mode.ordinal());
    }

    /**
     * set default speaker mode
     * @param mode
     * @return
     */
    @Override
    public int setDefaultSpeakerModel(HRTCSpeakerModel mode) {
        return nativeMethod.setDefaultSpeakerModel(mode.ordinal());
    };

    /**
     * mute or unmute the local video stream
     * @param mute
     * @return
     */
    @Override
    public int muteLocalVideo(boolean mute) {
        return nativeMethod.muteLocalVideo(mute);
    }

    /**
     * set video mute image
     * @param imgPath
     * @param fillMode
     */
    @Override
    public int setVideoMuteImage(String imgPath, int fillMode) {
        return nativeMethod.setVideoMuteImage(imgPath, fillMode);
    }

    /**
     * log upload
     */
    @Override
    public int logUpload() {
        return nativeMethod.logUpload();
    }

    @Override
    public int setVideoEncParam(int streamIndex, List<HRTCVideoEncParam> videoEncParams) {
        // This overload, with a stream index and a list, goes to native setVideoEncoder; the
        // single-parameter overload below goes to setVideoEncParam.
        return nativeMethod.setVideoEncoder(streamIndex, videoEncParams);
    }

    @Override
    public int setVideoEncParam(HRTCVideoEncParam videoEncParam) {
        return nativeMethod.setVideoEncParam(videoEncParam);
    }

    @Override
    public int enableSmallVideoStream(boolean enable, HRTCVideoEncParam videoEncParam) {
        return nativeMethod.enableSmallVideoStream(enable, videoEncParam);
    }

    @Override
    public int setUserRole(HRTCRoleType roleType) {
        // Targets the main connection through mHandle. The roomId overload instead names the room
        // and passes the role's ordinal.
        return nativeMethod.setUserRole(mHandle, roleType);
    }

    /**
     * set user role with room ID
     * @param roomId
     * @param roleType
     * @return
     */
    @Override
    public int setUserRole(String roomId, HRTCRoleType roleType) {
        return nativeMethod.setUserRoleWithRoomId(roomId, roleType.ordinal());
    };

    @Override
    public int adjustRecordingVolume(int volume) {
        return nativeMethod.adjustRecordingVolume(volume);
    }

    @Override
    public int adjustPlaybackVolume(int volume) {
        return nativeMethod.adjustPlaybackVolume(volume);
    }

    @Override
    public int startPreview() {
        return nativeMethod.startPreview();
    }

    @Override
    public int stopPreview() {
        return nativeMethod.stopPreview();
    }

    @Override
    public int setExternalAudioFrameOutputEnable(boolean isLocalOutput, boolean isRemoteOutput) {
        return nativeMethod.setExternalAudioFrameOutputEnable(isLocalOutput, isRemoteOutput);
    }

    @Override
    public int setExternalVideoFrameOutputEnable(boolean isLocalOutput, boolean isRemoteOutput) {
        return nativeMethod.setExternalVideoFrameOutputEnable(isLocalOutput, isRemoteOutput);
    }

    @Override
    public int setExternalDataFrameOutputEnable(boolean isLocalOutput, boolean isRemoteOutput) {
        return nativeMethod.setExternalDataFrameOutputEnable(isLocalOutput, isRemoteOutput);
    }

    @Override
    public int selectVideoFrameOutput(String strUserID) {
        return nativeMethod.selectVideoFrameOutput(strUserID);
    }

    @Override
    public int unSelectVideoFrameOutput(String strUserID) {
        return nativeMethod.unSelectVideoFrameOutput(strUserID);
    }

    @Override
    public int setExternalAudioCapture(boolean enable, int sampleRate, int channel) {
        return nativeMethod.setExternalAudioCapture(enable, sampleRate, channel);
    }

    @Override
    public int setExternalVideoCapture(boolean enable) {
        return nativeMethod.setExternalVideoCapture(enable);
    }

    @Override
    public int pushExternalAudioFrame(byte[] audioFrame) {
        return nativeMethod.pushExternalAudioFrame(audioFrame);
    }

    @Override
    public int pushExternalVideoFrame(HRTCVideoFrame videoFrame) {
        return nativeMethod.pushExternalVideoFrame(videoFrame);
    }

    /**
     * renew signature
     * @return
     */
    @Override
    public int renewSignature(String signature, long timestamp) {
        return nativeMethod.renewSignature(mHandle, signature, timestamp);
    }

    /**
     * start remote StreamView
     * @return
     */
    @Override
    public int startRemoteStreamView(String userId, SurfaceView view, HRTCStreamType streamType) {
        // The three-argument form always passes false for adaptive rotation.
        return nativeMethod.startRemoteStreamView(mHandle, userId, view, streamType, false);
    }

    /**
     * start remote StreamView
     * @return
     */
    @Override
    public int startRemoteStreamView(String userId, SurfaceView view, HRTCStreamType streamType, boolean isAdaptiveRotation) {
        return nativeMethod.startRemoteStreamView(mHandle, userId, view, streamType, isAdaptiveRotation);
    }

    /**
     * set prior remote video stream type
     * @return
     */
    @Override
    public int setPriorRemoteVideoStreamType(HRTCVideoStreamType streamType) {
        return nativeMethod.setPriorRemoteVideoStreamType(mHandle, streamType);
    }

    /**
     * set remote video stream type
     * @return
     */
    @Override
    public int setRemoteVideoStreamType(String userId, HRTCVideoStreamType streamType) {
        return nativeMethod.setRemoteVideoStreamType(mHandle, userId, streamType);
    }

    @Override
    public int setRemoteVideoAdjustResolution(boolean enable) {
        // Like the other remote-stream calls, this acts only on the main connection's handle;
        // connections from createConnection are not affected.
        return nativeMethod.setRemoteVideoAdjustResolution(mHandle, enable);
    }

    @Override
    public int stopRemoteStreamView(String userId) {
        return nativeMethod.stopRemoteStreamView(mHandle, userId);
    }

    @Override
    public int setRemoteViewDisplayMode(String userId, HRTCVideoDisplayMode displayMode) {
        return nativeMethod.setRemoteViewDisplayMode(mHandle, userId, displayMode);
    };

    @Override
    public int startRemoteSubStreamView(String userId, SurfaceView view) {
        return nativeMethod.startRemoteSubStreamView(mHandle, userId, view);
    }

    @Override
    public int stopRemoteSubStreamView(String userId) {
        return nativeMethod.stopRemoteSubStreamView(mHandle, userId);
    }

    @Override
    public int setRemoteSubStreamViewRotation(String userId, HRTCRotationType rotationType) {
        return nativeMethod.setRemoteSubStreamViewRotation(mHandle, userId, rotationType);
    }

    @Override
    public int setRemoteSubStreamViewDisplayMode(String userId, HRTCVideoDisplayMode displayMode) {
        return nativeMethod.setRemoteSubStreamViewDisplayMode(mHandle, userId, displayMode);
    }

    @Override
    public int setRemoteAudioTopNVoice(int n) {
        return nativeMethod.setRemoteAudioTopNVoice(mHandle, n);
    }

    @Override
    public int muteRemoteAudio(String userId, boolean mute) {
        return nativeMethod.muteRemoteAudio(mHandle, userId, mute);
    }

    @Override
    public int setLocalViewMirror(HRTCVideoMirrorType mode) {
        return nativeMethod.setLocalViewMirror(mode);
    }

    @Override
    public int setVideoEncoderMirror(HRTCVideoMirrorType mode) {
        return nativeMethod.setVideoEncoderMirror(mode);
    }

    @Override
    public int setLocalViewDisplayMode(HRTCVideoDisplayMode mode) {
        return nativeMethod.setLocalViewDisplayMode(mode);
    }

    @Override
    public int startAudioFile(String filePath, int loopCount, int replace, int flag) {
        return nativeMethod.startAudioFile(filePath, loopCount, replace, flag);
    }

    @Override
    public int stopAudioFile() {
        return nativeMethod.stopAudioFile();
    }

    @Override
    public int pauseAudioFile() {
        return nativeMethod.pauseAudioFile();
    }

    @Override
    public int resumeAudioFile() {
        return nativeMethod.resumeAudioFile();
    }

    @Override
    public int muteAllRemoteAudio(boolean mute) {
        // Mute-all applies to the main connection through mHandle; muteLocalAudio and
        // enableLocalAudio take no handle.
        return nativeMethod.muteAllRemoteAudio(mHandle, mute);
    }

    @Override
    public int muteAllRemoteVideo(boolean mute) {
        return nativeMethod.muteAllRemoteVideo(mHandle, mute);
    }

    @Override
    public int enableLocalVideo(boolean enable) {
        return nativeMethod.enableLocalVideo(enable);
    }

    @Override
    public int enableLocalAudio(boolean enable) {
        return nativeMethod.enableLocalAudio(enable);
    }

    @Override
    public int enableUserVolumeNotify(int interval) {
        return nativeMethod.enableUserVolumeNotify(interval);
    }

    @Override
    public int muteRemoteVideo(String userId, boolean mute) {
        return nativeMethod.muteRemoteVideo(mHandle, userId, mute);
    }

    @Override
    public int startNetworkTest(HRTCNetworkTestConfig config) {
        // The config object is passed to native code unchanged, and native code returns its result
        // directly.
        return nativeMethod.startNetworkTest(config);
    }

    @Override
    public int stopNetworkTest() {
        return nativeMethod.stopNetworkTest();
    }

    @Override
    public int enableHowlingDetect(boolean enable) {
        return nativeMethod.enableHowlingDetect(enable);
    }

    @Override
    public int enableVideoBeauty(boolean enable) {
        return nativeMethod.enableVideoBeauty(enable);
    }

    @Override
    public int setDefaultImage(String imagePath) {
        return nativeMethod.setDefaultImage(imagePath);

    }

    @Override
    public int disableRejoinRooom(boolean disable) {
        // Acts on the main connection's handle; the native result is returned as is.
        return nativeMethod.disableRejoinRoom(mHandle, disable);
    };

    @Override
    public int setDefaultMuteAllRemoteVideoStreams(boolean mute) {
        return nativeMethod.setDefaultMuteAllRemoteVideoStreams(mHandle, mute);
    }

    @Override
    public int setDefaultMuteLocalVideoStreams(boolean mute) {
        return nativeMethod.setDefaultMuteLocalVideoStreams(mute);
    }

    @Override
    public int setVideoEncodeResolutionMode(HRTCVideoEncodeResolutionMode videoEncodeResolutionMode) {
        return nativeMethod.setVideoEncodeResolutionMode(videoEncodeResolutionMode);
    }

    @Override
    public int setParameters(String parameters) {
        // The string is passed unchanged, and its format is interpreted by native code.
        return nativeMethod.setParameters(parameters);
    }

    @Override
    public int enableStreamRecvPacketNotify(boolean enable, int interval) {
        return nativeMethod.enableStreamRecvPacketNotify(mHandle, enable, interval);
    }

    @Override
    public int enableVideoSuperResolution(boolean enable) {
        return nativeMethod.enableVideoSuperResolution(enable);
    }

    @Override
    public int connectOtherRoom(HRTCConnectInfo param) {
        return 0;
    }

    @Override
    public int disconnectOtherRoom(HRTCConnectInfo param) {
        return 0;
    }

    @Override
    public int enableTopThreeAudioMode(boolean enable) {
        return nativeMethod.enableTopThreeAudioMode(mHandle, enable);
    }

    @Override
    public int setRemoteAudioMode(HRTCRemoteAudioMode remoteAudioMode) {
        return nativeMethod.setRemoteAudioMode(mHandle, remoteAudioMode);
    }

    private native int jniSetRemoteAudioMode(int remoteMode);

    @Override
    public void enableTls(boolean enable) {
        // The native result is discarded because the method returns void; enableSrtp below does
        // the same.
        nativeMethod.enableTls(mHandle, enable);
    }

    @Override
    public void enableSrtp(boolean enable) {
        nativeMethod.enableSrtp(mHandle, enable);
    }

    @Override
    public int startScreenCapture() {
        // Uses the manager singleton that the constructor initialised on API 21 and above. Below
        // that it returns 90000001 without touching the manager, as stopScreenCapture does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            HRTCScreenCaptureManager cap = HRTCScreenCaptureManager.getInstance();
            return cap.start();
        }

        return 90000001;
    }

    @Override
    public int stopScreenCapture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            HRTCScreenCaptureManager cap = HRTCScreenCaptureManager.getInstance();
            return cap.stop();
        }

        return 90000001;
    }

    @Override
    public int setScreenSmooth(boolean enable) {
        return nativeMethod.setScreenSmooth(enable);
    }

    @Override
    public int setSubStreamEncParam(HRTCSubStreamEncParam encParam) {
        // Forwarded with no handle, like the other encoder settings in this class.
        return nativeMethod.setSubStreamEncParam(encParam);
    }

}
