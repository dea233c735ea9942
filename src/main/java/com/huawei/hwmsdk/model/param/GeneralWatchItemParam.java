/*
 * Describes one video stream to watch by user, resolution level and watch type, plus an integer
 * render value. Setters return this for chaining. The int fields default to 0 and the enum fields
 * to null when unset.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.GeneralWatchType;

/**
 * Parameters of the SDK request "general watch item param", handed to the native engine.
 */
public class GeneralWatchItemParam {
    /**
     * Kept as a plain int, where GeneralWatchItemParamEx carries a SurfaceView in its place next
     * to the same user, level and type fields.
     */
    private int render;
    private int userId;
    private GeneralWatchResolutionLevel resolutionLevel;
    private GeneralWatchType watchType;

    public GeneralWatchItemParam setRender(int render) {
        this.render = render;
        return this;
    }

    public int getRender() {
        return render;
    }

    public GeneralWatchItemParam setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public int getUserId() {
        return userId;
    }

    public GeneralWatchItemParam setResolutionLevel(GeneralWatchResolutionLevel resolutionLevel) {
        this.resolutionLevel = resolutionLevel;
        return this;
    }

    public GeneralWatchResolutionLevel getResolutionLevel() {
        return resolutionLevel;
    }

    public GeneralWatchItemParam setWatchType(GeneralWatchType watchType) {
        this.watchType = watchType;
        return this;
    }

    public GeneralWatchType getWatchType() {
        return watchType;
    }
}
