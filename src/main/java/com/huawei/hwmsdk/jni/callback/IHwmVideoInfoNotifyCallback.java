/*
 * Receives per-video state changes, each keyed by an int videoId: hand-up, loading, max speaker,
 * mute, name, network quality and stream type.
 */
package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.StreamType;

/**
 * Listener for the native layer's notifications, registered through the SDK's add...Callback methods.
 */
public interface IHwmVideoInfoNotifyCallback {
    void onVideoIsHandupChanged(int videoId, boolean isVideoHandupState);

    void onVideoIsLoadingChanged(int videoId, boolean isVideoLoading);

    /**
     * Passes only the videoId, with no accompanying value, unlike the other methods.
     */
    void onVideoIsMaxSpeakerChanged(int videoId);

    void onVideoIsMuteChanged(int videoId, boolean isVideoMuted);

    void onVideoNameChanged(int videoId, String videoName);

    void onVideoNetQualityChanged(int videoId, int netQuality);

    void onVideoStreamTypeChanged(int videoId, StreamType streamType);
}
