/*
 * Holds how a video window is rendered: two enum fields and two int fields, each set by a setter
 * that returns this and read back unchanged by a getter.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.VideoWndDisplayMode;
import com.huawei.hwmsdk.enums.VideoWndType;

/**
 * Video render info, as the native engine reports it in JSON.
 */
public class VideoRenderInfo {
    /**
     * displayType and renderType stay null until set.
     */
    private VideoWndDisplayMode displayType;
    /**
     * devideOrientation and mirrorType are raw ints with no range check or mapping here; they read
     * 0 until set.
     */
    private int devideOrientation;
    private VideoWndType renderType;
    private int mirrorType;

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

    public VideoRenderInfo setRenderType(VideoWndType renderType) {
        this.renderType = renderType;
        return this;
    }

    public VideoWndType getRenderType() {
        return renderType;
    }

    public VideoRenderInfo setMirrorType(int mirrorType) {
        this.mirrorType = mirrorType;
        return this;
    }

    public int getMirrorType() {
        return mirrorType;
    }
}
