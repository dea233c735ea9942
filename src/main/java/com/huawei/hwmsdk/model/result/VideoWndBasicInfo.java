/*
 * Holds a window's display mode and two int settings, each set by a setter returning this and read
 * back unchanged by a getter.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.VideoWndDisplayMode;

/**
 * Video wnd basic info, as the native engine reports it in JSON.
 */
public class VideoWndBasicInfo {
    private VideoWndDisplayMode displayType;
    /**
     * render and wndSizeType are raw ints that read 0 until set; displayType stays null until set.
     */
    private int render;
    private int wndSizeType;

    public VideoWndBasicInfo setDisplayType(VideoWndDisplayMode displayType) {
        this.displayType = displayType;
        return this;
    }

    public VideoWndDisplayMode getDisplayType() {
        return displayType;
    }

    public VideoWndBasicInfo setRender(int render) {
        this.render = render;
        return this;
    }

    public int getRender() {
        return render;
    }

    public VideoWndBasicInfo setWndSizeType(int wndSizeType) {
        this.wndSizeType = wndSizeType;
        return this;
    }

    public int getWndSizeType() {
        return wndSizeType;
    }
}
