package com.huawei.hwmsdk.model.param;

public class GeneralWatchItemParam {
    private int render;
    private String userId;
    private int resolutionLevel;
    private String watchType;

    public GeneralWatchItemParam setRender(int render) {
        this.render = render;
        return this;
    }

    public int getRender() {
        return render;
    }

    public GeneralWatchItemParam setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public GeneralWatchItemParam setResolutionLevel(int resolutionLevel) {
        this.resolutionLevel = resolutionLevel;
        return this;
    }

    public int getResolutionLevel() {
        return resolutionLevel;
    }

    public GeneralWatchItemParam setWatchType(String watchType) {
        this.watchType = watchType;
        return this;
    }

    public String getWatchType() {
        return watchType;
    }
}
