/*
 * Routes callbacks that arrive with an integer handle either to one engine-level listener or to
 * per-connection listeners registered by handle. The init calls fill the shared state: the engine
 * pair (mEngineHandle, mEngineEventHandler) and two HashMaps keyed by connection handle, one for
 * listeners and one for the HRTCConnection objects handed back with each connection callback.
 * Nearly every handle-based method applies the same test: the engine listener gets the event when
 * the handle equals mEngineHandle or has no registered connection listener, and otherwise the
 * connection listener gets it. Several events exist only on the engine side and are dropped for
 * registered connection handles, and onDestroyConnectionSuccess unregisters a handle so its later
 * events fall back to the engine route.
 */
package com.huawei.rtc.internal;

import android.util.Log;

import com.huawei.rtc.HRTCConnection;
import com.huawei.rtc.IHRTCConnectionEventHandler;
import com.huawei.rtc.IHRTCEngineEventHandler;
import com.huawei.rtc.models.HRTCAudioFrame;
import com.huawei.rtc.models.HRTCConnectInfo;
import com.huawei.rtc.models.HRTCLocalAudioStats;
import com.huawei.rtc.models.HRTCLocalVideoStats;
import com.huawei.rtc.models.HRTCNetworkTestResult;
import com.huawei.rtc.models.HRTCQualityInfo;
import com.huawei.rtc.models.HRTCRemoteAudioStats;
import com.huawei.rtc.models.HRTCRemoteVideoStats;
import com.huawei.rtc.models.HRTCStatsInfo;
import com.huawei.rtc.models.HRTCStreamPacketInfo;
import com.huawei.rtc.models.HRTCUserInfo;
import com.huawei.rtc.models.HRTCVolumeInfo;
import com.huawei.rtc.utils.HRTCEnums;

import java.util.HashMap;
import java.util.List;

/**
 * Shared dispatcher reached through getInstance; the public constructor also allows separate
 * instances, each with its own maps and engine registration.
 */
public class HRTCDispatchEventHandler {

    /**
     * Created by the first getInstance call and reused afterwards.
     */
    private static HRTCDispatchEventHandler instance;

    /**
     * Native bridge used only by the engine branch of onLeaveRoom.
     */
    HRTCEngineNativeImpl nativeMethod;

    public HRTCDispatchEventHandler() {
        // Resolved once at construction; onLeaveRoom uses this stored reference rather than
        // looking the bridge up again.
        nativeMethod = HRTCEngineNativeImpl.getInstance();
    }

    /**
     * Returns the same object on every later call, so listeners registered through init on it are
     * seen by every caller that uses getInstance.
     */
    public static HRTCDispatchEventHandler getInstance() {
        if (instance == null) {
            instance = new HRTCDispatchEventHandler();
        }
        return instance;
    }

    /**
     * Registers a connection under its handle in both maps in one step, so a handle found in the
     * listener map also has an HRTCConnection to pass back. Calling again with the same handle
     * replaces both entries.
     */
    public void init(int connectionHandle, IHRTCConnectionEventHandler eventHandler, HRTCConnection connection) {
        mConnectionEventHandlerMap.put(connectionHandle, eventHandler);
        mConnectionMap.put(connectionHandle, connection);
    }

    /**
     * Sets the single engine listener and handle; a second call overwrites the first, so only one
     * engine registration is active at a time.
     */
    public void init(int engineHandle, IHRTCEngineEventHandler eventHandler) {
        mEngineEventHandler = eventHandler;
        mEngineHandle = engineHandle;
    }

    // The engine callback holds mEngineHandle and uses mEngineEventHandler to call back.
    // The other connection call hosts mConnectionEventHandlerMap and uses mConnectionEventHandlerMap to call back.
    int mEngineHandle    = -1;
    /**
     * Null until engine init; every engine branch checks it and skips the event without error when
     * it is null. mEngineHandle stays -1 until then, so engine-routed events before init are
     * dropped.
     */
    IHRTCEngineEventHandler mEngineEventHandler;
    /**
     * Keys are connection handles; the presence of a key is what sends an event to the connection
     * branch rather than the engine branch.
     */
    HashMap<Integer, IHRTCConnectionEventHandler> mConnectionEventHandlerMap = new HashMap<>();
    /**
     * Holds the HRTCConnection passed as the first argument of every connection callback; init and
     * onDestroyConnectionSuccess add and remove entries here together with the listener map.
     */
    HashMap<Integer, HRTCConnection> mConnectionMap = new HashMap<>();

    /**
     * Routing example: with engine handle 1 and a connection registered as 5, handle 5 reaches
     * that connection's listener together with its HRTCConnection, handle 7 (unregistered) reaches
     * the engine listener, and handle 1 goes to the engine even if 1 were also registered as a
     * connection, because the engine comparison is checked first.
     */
    public void onWarning(int handle, int warn, String msg) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onWarning(warn, msg);
            }
        } else {
            // containsKey has passed, so get returns the listener stored by init; the matching
            // HRTCConnection comes from the parallel map filled in the same init call.
            mConnectionEventHandlerMap.get(handle).onWarning(mConnectionMap.get(handle), warn, msg);
        }
    }

    public void onError(int handle, int err, String msg) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onError(err, msg);
            }
        } else {
            mConnectionEventHandlerMap.get(handle).onError(mConnectionMap.get(handle), err, msg);
        }
    }

    /**
     * The engine listener receives centreId as given, while the connection listener receives the
     * connection object in its place; the same exchange happens in the later room, user and stream
     * callbacks that drop centreId on the connection side.
     */
    public void onJoinRoomSuccess(int handle, String centreId, String userId) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onJoinRoomSuccess(centreId, userId);
            }
        } else {
            mConnectionEventHandlerMap.get(handle).onJoinRoomSuccess(mConnectionMap.get(handle), userId);
        }
    }

    public void onRejoinRoomSuccess(int handle, String centreId, String userId) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onRejoinRoomSuccess(centreId, userId);
            }
        } else {
            mConnectionEventHandlerMap.get(handle).onRejoinRoomSuccess(mConnectionMap.get(handle), userId);
        }
    }

    /**
     * The failure reason and message reach whichever listener the handle selects, unchanged.
     */
    public void onJoinRoomFailure(int handle, int reason, String msg) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onJoinRoomFailure(reason, msg);
            }
        } else {
            mConnectionEventHandlerMap.get(handle).onJoinRoomFailure(mConnectionMap.get(handle), reason, msg);
        }
    }

    /**
     * On the engine branch the application callback runs first, then the native side deactivates
     * the handle and runs its leave-room processing; both native calls happen only when an engine
     * listener is registered.
     */
    public void onLeaveRoom(int handle, HRTCEnums.HRTCLeaveReason reason, HRTCStatsInfo stats) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onLeaveRoom(reason, stats);
                nativeMethod.deactivateConnection(handle);
                nativeMethod.onLeaveRoomProcess();
            }
        } else {
            // The connection branch only forwards the event and makes no native calls; the
            // connection stays registered in both maps until onDestroyConnectionSuccess removes
            // it.
            mConnectionEventHandlerMap.get(handle).onLeaveRoom(mConnectionMap.get(handle), reason, stats);
        }
    }

    public void onUserJoined(int handle, String centreId, String userId, String userName) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onUserJoined(centreId, userId, userName);
            }
        } else {
            mConnectionEventHandlerMap.get(handle).onUserJoined(mConnectionMap.get(handle), userId, userName);
        }
    }

    /**
     * The int reason is forwarded unchanged; only centreId differs between the two routes.
     */
    public void onUserOffline(int handle, String centreId, String userId, int reason) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onUserOffline(centreId, userId, reason);
            }
        } else {
            mConnectionEventHandlerMap.get(handle).onUserOffline(mConnectionMap.get(handle), userId, reason);
        }
    }

    public void onRemoteUserNameChanged(int handle, String centreId, String userId, String userName) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onRemoteUserNameChanged(centreId, userId, userName);
            }
        } else {
            mConnectionEventHandlerMap.get(handle).onRemoteUserNameChanged(mConnectionMap.get(handle), userId, userName);
        }
    }

    public void onUserNameChanged(int handle, String userId, String userName) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onUserNameChanged(userId, userName);
            }
        } else {
            mConnectionEventHandlerMap.get(handle).onUserNameChanged(mConnectionMap.get(handle), userId, userName);
        }
    }

    public void onFirstRemoteVideoDecoded(int handle, String centreId, String userId, int width, int height) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onFirstRemoteVideoDecoded(centreId, userId, width, height);
            }
        } else {
            mConnectionEventHandlerMap.get(handle).onFirstRemoteVideoDecoded(mConnectionMap.get(handle), userId, width, height);
        }
    }

    /**
     * Unlike onFirstRemoteVideoDecoded, this method also hands centreId to the connection
     * listener, next to the decoded width and height.
     */
    public void onFirstRemoteSubStreamDecoded(int handle, String centreId, String userId, int width, int height) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onFirstRemoteSubStreamDecoded(centreId, userId, width, height);
            }
        } else {
            mConnectionEventHandlerMap.get(handle).onFirstRemoteSubStreamDecoded(mConnectionMap.get(handle), centreId,  userId, width, height);
        }
    }

    /**
     * Both listener kinds receive centreId for connection state changes, along with the state and
     * reason enums.
     */
    public void onConnectionStateChange(int handle, HRTCEnums.HRTCConnStateTypes type, HRTCEnums.HRTCConnChangeReason reason, String centreId) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onConnectionStateChange(type, reason, centreId);
            }
        } else {
            mConnectionEventHandlerMap.get(handle).onConnectionStateChange(mConnectionMap.get(handle), type, reason, centreId);
        }
    }

    /**
     * Engine-only event: for a registered connection handle neither branch runs, so the upload
     * result is dropped.
     */
    public void onLogUploadResult(int handle, int result) {

        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null)
                mEngineEventHandler.onLogUploadResult(result);
        }
    }

    /**
     * Same engine-only routing as onLogUploadResult; progress for a registered connection handle
     * is discarded.
     */
    public void onLogUploadProgress(int handle, int progress) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null)
                mEngineEventHandler.onLogUploadProgress(progress);
        }
    }

    /**
     * Role changes follow the common routing; old and new roles are forwarded as given.
     */
    public void onUserRoleChanged(int handle, HRTCUserInfo.HRTCRoleType oldRole, HRTCUserInfo.HRTCRoleType newRole) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                Log.e("1111", "onUserRoleChanged 222222 newRole: " + newRole);
                mEngineEventHandler.onUserRoleChanged(oldRole, newRole);
            }
        } else {
            Log.e("1111", "onUserRoleChanged 11111 newRole: " + newRole);
            mConnectionEventHandlerMap.get(handle).onUserRoleChanged(mConnectionMap.get(handle), oldRole, newRole);
        }
    }

    /**
     * Audio route changes are reported only to the engine listener; events for registered
     * connection handles are discarded.
     */
    public void onAudioRouteChanged(int handle, HRTCEnums.HRTCAudioRoute routing) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onAudioRouteChanged(routing);
            }
        }
    }

    public void onConnectOtherRoom(int handle, HRTCConnectInfo roomInfo, int result, String message) {
    }

    public void onDisconnectOtherRoom(int handle, HRTCConnectInfo roomInfo, int result, String message) {
    }

    /**
     * The local and remote stats lists are forwarded as received to exactly one listener; nothing
     * here merges or filters them.
     */
    public void onVideoStats(int handle, List<HRTCLocalVideoStats> localStats, List<HRTCRemoteVideoStats> remoteStats) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onVideoStats(localStats, remoteStats);
            }
        } else {
            mConnectionEventHandlerMap.get(handle).onVideoStats(mConnectionMap.get(handle), localStats, remoteStats);
        }
    }

    public void onAudioStats(int handle, List<HRTCLocalAudioStats> localStats, List<HRTCRemoteAudioStats> remoteStats) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onAudioStats(localStats, remoteStats);
            }
        } else {
            mConnectionEventHandlerMap.get(handle).onAudioStats(mConnectionMap.get(handle), localStats, remoteStats);
        }
    }

    /**
     * Speaker list and totalVolume go to one listener chosen by the handle test.
     */
    public void onUserVolumeStats(int handle, List<HRTCVolumeInfo> speakers, int totalVolume) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onUserVolumeStats(speakers, totalVolume);
            }
        } else {
            mConnectionEventHandlerMap.get(handle).onUserVolumeStats(mConnectionMap.get(handle), speakers, totalVolume);
        }
    }

    /**
     * The availability flag is forwarded as is; the connection side gets the connection object
     * instead of centreId.
     */
    public void onUserSubStreamAvailable(int handle, String centreId, String userId, boolean available) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onUserSubStreamAvailable(centreId, userId, available);
            }
        } else {
            mConnectionEventHandlerMap.get(handle).onUserSubStreamAvailable(mConnectionMap.get(handle), userId, available);
        }
    }

    public void onSubStreamStats(int handle, List<HRTCLocalVideoStats> localStats, List<HRTCRemoteVideoStats> remoteStats) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onSubStreamStats(localStats, remoteStats);
            }
        } else {
            mConnectionEventHandlerMap.get(handle).onSubStreamStats(mConnectionMap.get(handle), localStats, remoteStats);
        }
    }

    /**
     * Frame bytes, size, elapsed time and format pass through unchanged; only the connection
     * branch drops centreId.
     */
    public void onRenderVideoFrame(int handle, String centreId, String userId, byte[] frame, int width, int height,
                            int elapsed, int format) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onRenderVideoFrame(centreId, userId, frame, width, height, elapsed, format);
            }
        } else {
            mConnectionEventHandlerMap.get(handle).onRenderVideoFrame(mConnectionMap.get(handle), userId, frame, width, height, elapsed, format);
        }
    }

    /**
     * The engine listener receives centreId and the connection listener does not; the
     * sample-layout values are forwarded unchanged to either one.
     */
    public void onPlaybackAudioFrame(int handle, String centreId, byte[] bytes, int sampleRate, int channels, int samplePerChannel,
                              int bytesPerSample, int bytesPerFrame) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onPlaybackAudioFrame(centreId, bytes, sampleRate, channels, samplePerChannel, bytesPerSample, bytesPerFrame);
            }
        } else {
            mConnectionEventHandlerMap.get(handle).onPlaybackAudioFrame(mConnectionMap.get(handle), bytes, sampleRate, channels, samplePerChannel, bytesPerSample, bytesPerFrame);
        }
    }

    /**
     * The connection listener receives only its HRTCConnection, which tells it which registered
     * connection the expiry concerns.
     */
    public void onSignatureExpired(int handle) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onSignatureExpired();
            }
        } else {
            mConnectionEventHandlerMap.get(handle).onSignatureExpired(mConnectionMap.get(handle));
        }
    }

    public void onRemoteAudioStateChanged(int handle, String centreId, String userId, HRTCEnums.HRTCRemoteAudioStreamState state, HRTCEnums.HRTCRemoteAudioStreamStateReason reason) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onRemoteAudioStateChanged(centreId, userId, state, reason);
            }
        } else {
            mConnectionEventHandlerMap.get(handle).onRemoteAudioStateChanged(mConnectionMap.get(handle), userId, state, reason);
        }
    }

    public void onRemoteVideoStateChanged(int handle, String centreId, String userId, HRTCEnums.HRTCRemoteVideoStreamState state, HRTCEnums.HRTCRemoteVideoStreamStateReason reason) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onRemoteVideoStateChanged(centreId, userId, state, reason);
            }
        } else {
            mConnectionEventHandlerMap.get(handle).onRemoteVideoStateChanged(mConnectionMap.get(handle), userId, state, reason);
        }
    }

    /**
     * Local audio state changes, like local video state changes below, are engine-only; a
     * registered connection handle gets no callback.
     */
    public void onLocalAudioStateChanged(int handle, HRTCEnums.HRTCLocalAudioStreamState state, HRTCEnums.HRTCLocalAudioStreamStateReason reason) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onLocalAudioStateChanged(state, reason);
            }
        }
    }

    public void onLocalVideoStateChanged(int handle, HRTCEnums.HRTCLocalVideoStreamState state, HRTCEnums.HRTCLocalVideoStreamStateReason reason) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onLocalVideoStateChanged(state, reason);
            }
        }
    }

    /**
     * The four audio-file notifications, start, stop, pause and resume, are engine-only and
     * forward errcode unchanged.
     */
    public void onStartAudioFileNotify(int handle, int errcode) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onStartAudioFileNotify(errcode);
            }
        }
    }

    public void onStopAudioFileNotify(int handle, int errcode) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onStopAudioFileNotify(errcode);
            }
        }
    }

    public void onPauseAudioFileNotify(int handle, int errcode) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onPauseAudioFileNotify(errcode);
            }
        }
    }

    public void onResumeAudioFileNotify(int handle, int errcode) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onResumeAudioFileNotify(errcode);
            }
        }
    }

    /**
     * Network test quality and network test results are delivered only to the engine listener.
     */
    public void onNetworkTestQuality(int handle, HRTCEnums.HRTCNetworkQualityLevel quality) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onNetworkTestQuality(quality);
            }
        }
    }

    public void onNetworkTestResult(int handle, HRTCNetworkTestResult networkTestResult) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onNetworkTestResult(networkTestResult);
            }
        }
    }

    /**
     * Howling detection, up and down, is engine-only; the frequency value is forwarded unchanged.
     */
    public void onHowlingUpDetected(int handle, int frequency) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onHowlingUpDetected(frequency);
            }
        }
    }

    public void onHowlingDownDetected(int handle, int frequency) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onHowlingDownDetected(frequency);
            }
        }
    }

    /**
     * Network quality follows the common routing, with the local and remote quality lists passed
     * through.
     */
    public void onNetworkQuality(int handle, List<HRTCQualityInfo> localQuality, List<HRTCQualityInfo> remoteQuality) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onNetworkQuality(localQuality, remoteQuality);
            }
        } else {
            mConnectionEventHandlerMap.get(handle).onNetworkQuality(mConnectionMap.get(handle), localQuality, remoteQuality);
        }
    }

    /**
     * Received-packet info lists follow the common routing.
     */
    public void onMediaStreamRecvPktNotify(int handle, List<HRTCStreamPacketInfo> pktInfoList) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onMediaStreamRecvPktNotify(pktInfoList);
            }
        } else {
            mConnectionEventHandlerMap.get(handle).onMediaStreamRecvPktNotify(mConnectionMap.get(handle), pktInfoList);
        }
    }

    /**
     * Neither listener signature takes centreId here; userId and flag go to whichever listener the
     * handle selects.
     */
    public void onRenderSuccessNotify(int handle, String userId, boolean flag) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onRenderSuccessNotify(userId, flag);
            }
        } else {
            mConnectionEventHandlerMap.get(handle).onRenderSuccessNotify(mConnectionMap.get(handle), userId, flag);
        }
    }

    /**
     * Removes a handle from both maps; its later events then fail the containsKey test and go to
     * the engine listener instead. The engine registration is untouched, and removing an unknown
     * handle changes nothing.
     */
    public void onDestroyConnectionSuccess(int handle) {
        mConnectionMap.remove(handle);
        mConnectionEventHandlerMap.remove(handle);
    }

    /**
     * Takes no handle, so it always goes to the engine listener whatever produced it and is
     * dropped when none is set; the four methods below work the same way.
     */
    public void onFirstRemoteAudioDecoded(String userId, int elapsed) {
        if (mEngineEventHandler != null) {
            mEngineEventHandler.onFirstRemoteAudioDecoded(userId, elapsed);
        }
    }

    public void onFirstLocalAudioFrame(int elapsed) {
        if (mEngineEventHandler != null) {
            mEngineEventHandler.onFirstLocalAudioFrame(elapsed);
        }
    }

    public void onFirstLocalVideoFrame(int elapsed) {
        if (mEngineEventHandler != null) {
            mEngineEventHandler.onFirstLocalVideoFrame(elapsed);
        }
    }

    public void onScreenCaptureStarted() {
        if (mEngineEventHandler != null) {
            mEngineEventHandler.onScreenCaptureStarted();
        }
    }

    /**
     * The stop reason is forwarded unchanged to the engine listener.
     */
    public void onScreenCaptureStoped(int reason) {
        if (mEngineEventHandler != null) {
            mEngineEventHandler.onScreenCaptureStoped(reason);
        }
    }


    /**
     * Media connection state uses the same routing as onConnectionStateChange, and both listener
     * kinds receive centreId.
     */
    public void onMediaConnectStateChange(int handle, HRTCEnums.HRTCMediaConnStateTypes state, HRTCEnums.HRTCMediaConnChangeReason reason, String centreId) {
        if (handle == mEngineHandle || !mConnectionEventHandlerMap.containsKey(handle)) {
            if (mEngineEventHandler != null) {
                mEngineEventHandler.onMediaConnectStateChange(state, reason, centreId);
            }
        } else {
            mConnectionEventHandlerMap.get(handle).onMediaConnectStateChange(mConnectionMap.get(handle), state, reason, centreId);
        }
    }

    public boolean onLocalAudioRecorded(int connectionHandle, HRTCAudioFrame frame) {
        return false;
    }

    public void onVideoProcess(int connectionHandle, String path) {
    }

}
