/*
 * Binds a non-local participant's video to the SDK's normal video info notifications: it registers
 * and removes the same default notify callback and handles only notifications whose user id equals
 * its own.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.hwmsdk.NativeSDK;

/**
 * small video entity
 */
public class SmallVideoEntity extends VideoEntity {

    public SmallVideoEntity(int userId, int videoType) {
        super(userId, videoType);
    }

    @Override
    protected void addVideoInfoNotifyCallback() {
        NativeSDK.getConfStateApi().addNormalVideoInfoNotifyCallback(getDefaultVideoInfoNotify());
    }

    @Override
    protected void removeVideoInfoNotifyCallback() {
        NativeSDK.getConfStateApi().removeNormalVideoInfoNotifyCallback(getDefaultVideoInfoNotify());
    }

    @Override
    protected boolean isNeedProcess(int userId) {
        return getUserId() == userId;
    }

    @Override
    protected boolean isLocalVideo() {
        return false;
    }
}
