package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.VideoWndDisplayMode;

public class VideoRenderInfo {
    private VideoWndDisplayMode displayType;
    private int devideOrientation;

    public VideoRenderInfo setDisplayType(VideoWndDisplayMode displayType) {
        this.displayType = displayType;
        return this;
    }

    public VideoWndDisplayMode getDisplayType() {
        return displayType;
    }

    public VideoRenderInfo setDevideOrientation(int devideOrientation) {
        this.devideOrientation = devideOrientation;
        return this;
    }

    public int getDevideOrientation() {
        return devideOrientation;
    }
}
