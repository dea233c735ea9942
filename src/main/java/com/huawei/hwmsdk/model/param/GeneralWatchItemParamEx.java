/*
 * Variant of the watch-item description that keeps an Android SurfaceView reference instead of an
 * integer render value, alongside the same user id, resolution level and watch type. Each setter
 * stores its argument and returns this, so calls chain.
 */
package com.huawei.hwmsdk.model.param;

import android.view.SurfaceView;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.GeneralWatchType;

/**
 * Parameters of the SDK request "general watch item param ex", handed to the native engine.
 */
public class GeneralWatchItemParamEx {
    private GeneralWatchResolutionLevel resolutionLevel;
    private int userId;
    private GeneralWatchType watchType;
    /**
     * Only the reference is stored, so the view object is shared with the caller, and the field
     * stays null until setSurfaceView is called.
     */
    private SurfaceView surfaceView;

    public GeneralWatchItemParamEx setResolutionLevel(GeneralWatchResolutionLevel resolutionLevel) {
        this.resolutionLevel = resolutionLevel;
        return this;
    }

    public GeneralWatchResolutionLevel getResolutionLevel() {
        return resolutionLevel;
    }

    public GeneralWatchItemParamEx setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public int getUserId() {
        return userId;
    }

    public GeneralWatchItemParamEx setWatchType(GeneralWatchType watchType) {
        this.watchType = watchType;
        return this;
    }

    public GeneralWatchType getWatchType() {
        return watchType;
    }

    public GeneralWatchItemParamEx setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        return this;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }
}
