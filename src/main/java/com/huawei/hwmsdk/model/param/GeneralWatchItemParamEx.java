package com.huawei.hwmsdk.model.param;

import android.view.SurfaceView;

public class GeneralWatchItemParamEx {
    private int resolutionLevel;
    private String userId;
    private String watchType;
    private SurfaceView surfaceView;

    public GeneralWatchItemParamEx setResolutionLevel(int resolutionLevel) {
        this.resolutionLevel = resolutionLevel;
        return this;
    }

    public int getResolutionLevel() {
        return resolutionLevel;
    }

    public GeneralWatchItemParamEx setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public GeneralWatchItemParamEx setWatchType(String watchType) {
        this.watchType = watchType;
        return this;
    }

    public String getWatchType() {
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
