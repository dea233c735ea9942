/*
 * Wraps one native connection and forwards each room, audio and video call to the native layer
 * together with that connection's handle. One of the three init overloads has to run first: each
 * creates the native connection, keeps its handle in mHandle, optionally binds a room id, and
 * registers the dispatch handler from HRTCDispatchEventHandler.getInstance() with the native layer
 * so that native events reach either a connection-level or an engine-level callback object. Most
 * later methods pass mHandle straight through and return the native result unchanged. release
 * tears down the native connection and then removes this object from HRTCEngineImpl.
 */
package com.huawei.rtc.internal;

import android.util.Log;
import android.view.SurfaceView;

import com.huawei.rtc.HRTCConnection;
import com.huawei.rtc.IHRTCConnectionEventHandler;
import com.huawei.rtc.IHRTCEngineEventHandler;
import com.huawei.rtc.models.HRTCUserInfo;
import com.huawei.rtc.utils.HRTCEnums;

public class HRTCConnectionImpl extends HRTCConnection {

    /**
     * Taken from HRTCEngineNativeImpl.getInstance() when the object is built, so every call in
     * this class goes through that one native entry point.
     */
    HRTCEngineNativeImpl nativeMethod = HRTCEngineNativeImpl.getInstance();

    /**
     * Handle returned by createConnection and passed to almost every native call; it holds -1
     * after a failed create and 0 before any init runs.
     */
    int mHandle;
    /**
     * Stays null until an init gets past createConnection, so calling setEngineEventHandler with a
     * non-null handler before that throws NullPointerException.
     */
    HRTCDispatchEventHandler mDispatchEventHandler = null;

    public int init(IHRTCConnectionEventHandler config) {
        mHandle = nativeMethod.createConnection();
        // A -1 handle means the native create failed; returning here skips handler registration
        // entirely.
        if(mHandle == -1){
            return -1;
        }

        mDispatchEventHandler = HRTCDispatchEventHandler.getInstance();
        // A null config skips binding callbacks to this handle, but the dispatcher is still
        // registered with the native layer below.
        if(config != null) {
            mDispatchEventHandler.init(mHandle, config, this);
        }

        // Registered on every successful init, so the native layer delivers events through the
        // dispatcher rather than to the config object directly.
        nativeMethod.setEventHandler(mDispatchEventHandler);

        return mHandle;
    }

    public int init(String roomId, IHRTCConnectionEventHandler config) {
        mHandle = nativeMethod.createConnection();
        if(mHandle == -1){
            return -1;
        }

        int ret;
        // Binds the new handle to roomId before any handler setup; joinRoom later reads this id
        // back instead of taking one as a parameter.
        ret = nativeMethod.connectionBindRoomId(mHandle, roomId);
        // Any nonzero result counts as failure: it is logged and -1 returned, and mHandle keeps
        // the handle that was created.
        if(ret != 0){
            Log.e("HRTCEngine" , "init connectionBindRoomId failed! ret: " + ret);
            return -1;
        }

        mDispatchEventHandler = HRTCDispatchEventHandler.getInstance();

        if(config != null) {
            mDispatchEventHandler.init(mHandle, config, this);
        }

        nativeMethod.setEventHandler(mDispatchEventHandler);

        return mHandle;
    }

    /**
     * Engine-level variant: the dispatcher is initialised without a reference to this connection,
     * so callbacks use the IHRTCEngineEventHandler signatures that carry no connection argument.
     */
    public int init(IHRTCEngineEventHandler config) {
        mHandle = nativeMethod.createConnection();
        if(mHandle == -1){
            return -1;
        }
        mDispatchEventHandler = HRTCDispatchEventHandler.getInstance();

        if(config != null) {
            mDispatchEventHandler.init(mHandle, config);
        }

        nativeMethod.setEventHandler(mDispatchEventHandler);

        return mHandle;
    }

    /**
     * Attaches an engine-level handler to an already created handle; a null handler is ignored.
     */
    public void setEngineEventHandler(IHRTCEngineEventHandler handler) {
        if (handler != null) {
            mDispatchEventHandler.init(mHandle, handler);
        }
    }

    /**
     * Only destroys the native side; unlike release, it leaves this object registered with
     * HRTCEngineImpl.
     */
    public int destroyConnection() {
        return nativeMethod.destroyConnection(mHandle);
    }

    @Override
    public String getRoomId(){
        return nativeMethod.getConnectionRoomId(mHandle);
    }

    @Override
    public int enableStreamRecvPacketNotify(boolean enable, int timeInterval) {
        return nativeMethod.enableStreamRecvPacketNotify(mHandle, enable, timeInterval);
    }


    @Override
    public int joinRoom(HRTCUserInfo userInfo, HRTCEnums.HRTCMediaType mediaType) {
        // The room id comes from the native binding, so after init without a room id the value
        // passed on is whatever the native layer reports for this handle.
        String roomId = nativeMethod.getConnectionRoomId(mHandle);
        return nativeMethod.joinRoom(mHandle, userInfo, roomId, mediaType);
    }

    @Override
    public int leaveRoom() {
        // Logged at error level and always returns 0, whatever the native leave does.
        Log.e("HRTCEngine" , "leaveRoom: "+ mHandle);
        nativeMethod.leaveRoom(mHandle);
        return 0;
    }

    @Override
    public int renewSignature(String signature, long timeStamp) {
        return nativeMethod.renewSignature(mHandle, signature, timeStamp);
    }

    @Override
    public int disableRejoinRoom(boolean disable) {
        return nativeMethod.disableRejoinRoom(mHandle, disable);
    }

    @Override
    public int setUserRole(HRTCUserInfo.HRTCRoleType role) {
        return nativeMethod.setUserRole(mHandle, role);
    }

    @Override
    public int setRemoteAudioTopNVoice(int topN){
        return nativeMethod.setRemoteAudioTopNVoice(mHandle, topN);
    }

    @Override
    public int muteRemoteAudio(String userId, boolean mute) {
        return nativeMethod.muteRemoteAudio(mHandle, userId, mute);
    }

    @Override
    public int muteAllRemoteAudio(boolean mute) {
        return nativeMethod.muteAllRemoteAudio(mHandle, mute);
    }

    @Override
    public int setDefaultMuteAllRemoteVideoStreams(boolean mute) {
        return nativeMethod.setDefaultMuteAllRemoteVideoStreams(mHandle, mute);
    }

    @Override
    public int setPriorRemoteVideoStreamType(HRTCEnums.HRTCVideoStreamType type) {
        return nativeMethod.setPriorRemoteVideoStreamType(mHandle, type);
    }

    @Override
    public int setupRemoteView(String userId, SurfaceView view) {
        return nativeMethod.setupRemoteView(mHandle, userId, view);
    }

    @Override
    public int startRemoteStreamView(String userId, SurfaceView view, HRTCEnums.HRTCStreamType streamType) {
        // Same as the four-argument overload with renderSuccess set to false.
        return nativeMethod.startRemoteStreamView(mHandle, userId, view, streamType, false);
    }

    @Override
    public int startRemoteStreamView(String userId, SurfaceView view, HRTCEnums.HRTCStreamType streamType, boolean renderSuccess) {
        return nativeMethod.startRemoteStreamView(mHandle, userId, view, streamType, renderSuccess);
    }

    @Override
    public int stopRemoteStreamView(String userId) {
        return nativeMethod.stopRemoteStreamView(mHandle, userId);
    }

    @Override
    public int setRemoteVideoStreamType(String userId, HRTCEnums.HRTCVideoStreamType type) {
        return nativeMethod.setRemoteVideoStreamType(mHandle, userId, type);
    }

    @Override
    public int setRemoteViewDisplayMode(String userId, HRTCEnums.HRTCVideoDisplayMode displayMode) {
        return nativeMethod.setRemoteViewDisplayMode(mHandle, userId, displayMode);
    }

    @Override
    public int startRemoteSubStreamView(String userId, SurfaceView view) {
        return nativeMethod.startRemoteSubStreamView(mHandle, userId, view);
    }

    @Override
    public int stopRemoteSubStreamView(String userId) {
        return nativeMethod.stopRemoteSubStreamView(mHandle, userId);
    }
    @Override
    public int setRemoteSubStreamViewDisplayMode(String userId, HRTCEnums.HRTCVideoDisplayMode displayMode) {
        return nativeMethod.setRemoteSubStreamViewDisplayMode(mHandle, userId, displayMode);
    }
    @Override
    public int setRemoteSubStreamViewRotation(String userId, HRTCEnums.HRTCRotationType rotationType) {
        return nativeMethod.setRemoteSubStreamViewRotation(mHandle, userId, rotationType);
    }
    @Override
    public int muteRemoteVideo(String userId, boolean mute) {
        return nativeMethod.muteRemoteVideo(mHandle, userId, mute);
    }

    @Override
    public int muteAllRemoteVideo(boolean mute) {
        return nativeMethod.muteAllRemoteVideo(mHandle, mute);
    }

    @Override
    public int setRemoteVideoAdjustResolution(boolean isEnable) {
        return nativeMethod.setRemoteVideoAdjustResolution(mHandle, isEnable);
    }

    @Override
    public int setExternalAudioFrameOutputEnable(boolean outputAudioFrame, boolean beforeMixerOutput) {
        // No handle is passed here or in the next two methods, so the native call cannot tell this
        // connection apart from others.
        return nativeMethod.setExternalAudioFrameOutputEnable(outputAudioFrame, beforeMixerOutput);
    }

    @Override
    public int setExternalVideoFrameOutputEnable(boolean enable, boolean mirror) {
        return nativeMethod.setExternalVideoFrameOutputEnable(enable, mirror);
    }
	
	@Override	
    public int setExternalDataFrameOutputEnable(boolean enable, boolean mirror) {        
        return nativeMethod.setExternalDataFrameOutputEnable(enable, mirror);    
    }

    @Override
    public int changeUserName(String rtcUserName) {
        return nativeMethod.changeUserName(mHandle, rtcUserName);
    }

    @Override
    public int enableTopThreeAudioMode(boolean enable){
        return nativeMethod.enableTopThreeAudioMode(mHandle, enable);
    }

    @Override
    public int setRemoteAudioMode(HRTCEnums.HRTCRemoteAudioMode mode){
        return nativeMethod.setRemoteAudioMode(mHandle, mode);
    }

    /**
     * 释放连接资源方法。
     */
    @Override
    public void release() {
        // Native teardown runs before the object is removed from the engine's bookkeeping.
        this.nativeMethod.destroyConnection(mHandle);
        HRTCEngineImpl.deleteConnection(this);
    }


    /**
     * enable tls
     */
    @Override
    public void enableTls(boolean enable) {
        nativeMethod.enableTls(mHandle, enable);
    }

    /**
     * enable srtp
     */
    @Override
    public void enableSrtp(boolean enable) {
        nativeMethod.enableSrtp(mHandle, enable);
    }

}
