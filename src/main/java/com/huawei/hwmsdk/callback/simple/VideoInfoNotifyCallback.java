/*
 * Implements IHwmVideoInfoNotifyCallback with empty bodies, so per-video changes (mute,
 * hand-raise, name, network quality, max speaker, loading, stream type) are received and dropped.
 * Each is keyed by an int videoId.
 */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.StreamType;
import com.huawei.hwmsdk.jni.callback.IHwmVideoInfoNotifyCallback;

/**
 * 视频回调
 */
public class VideoInfoNotifyCallback implements IHwmVideoInfoNotifyCallback {
    @Override
    public void onVideoIsMuteChanged(int videoId, boolean isVideoMuted) {

    }

    @Override
    public void onVideoIsHandupChanged(int videoId, boolean isVideoHandupState) {

    }

    @Override
    public void onVideoNameChanged(int videoId, String videoName) {

    }

    @Override
    public void onVideoNetQualityChanged(int videoId, int netQuality) {

    }

    @Override
    public void onVideoIsMaxSpeakerChanged(int videoId) {

    }

    @Override
    public void onVideoIsLoadingChanged(int videoId, boolean isVideoLoading) {

    }

    @Override
    public void onVideoStreamTypeChanged(int videoId, StreamType streamType) {

    }
}
