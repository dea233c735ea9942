/*
 * Carries the choices for accepting a conference through fluent setters that each return this, for
 * example new AcceptConfParam().setConfHandle(7).setIsMicOn(true).
 */
package com.huawei.hwmsdk.model.param;

/**
 * Parameters of the SDK request "accept conf param", handed to the native engine.
 */
public class AcceptConfParam {
    /**
     * Stays 0 unless setConfHandle is called; the boolean fields below default to false, so an
     * unset camera or microphone choice reads as off.
     */
    private int confHandle;
    private boolean isCamOn;
    private boolean isMicOn;
    private boolean isVideo;

    public AcceptConfParam setConfHandle(int confHandle) {
        this.confHandle = confHandle;
        return this;
    }

    public int getConfHandle() {
        return confHandle;
    }

    public AcceptConfParam setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public boolean getIsCamOn() {
        return isCamOn;
    }

    public AcceptConfParam setIsMicOn(boolean isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }

    public boolean getIsMicOn() {
        return isMicOn;
    }

    public AcceptConfParam setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
        return this;
    }

    public boolean getIsVideo() {
        return isVideo;
    }
}
