/*
 * Video entity for local video: it registers and unregisters the inherited default video-info
 * notify through the local-video callbacks of the conference state API, marks itself as local, and
 * accepts every video label for processing.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.hwmsdk.NativeSDK;

public class LocalVideoEntity extends VideoEntity {
    public LocalVideoEntity(int videoLabel, int addType) {
        super(videoLabel, addType);
    }

    @Override
    protected void addVideoInfoNotifyCallback() {
        NativeSDK.getConfStateApi().addLocalVideoInfoNotifyCallback(getDefaultVideoInfoNotify());
    }

    @Override
    protected void removeVideoInfoNotifyCallback() {
        NativeSDK.getConfStateApi().removeLocalVideoInfoNotifyCallback(getDefaultVideoInfoNotify());
    }

    @Override
    protected boolean isLocalVideo() {
        return true;
    }

    @Override
    protected boolean isNeedProcess(int videoLabel) {
        return true;
    }

}
