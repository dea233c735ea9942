/*
 * Records how a call is accepted: whether the camera and microphone start on and whether the call
 * is treated as video. All three flags default to false, and setters chain by returning this.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Accept call info, as the native engine reports it in JSON.
 */
public class AcceptCallInfo {
    private boolean isCamOn;
    private boolean isMicOn;
    private boolean isVideo;

    public AcceptCallInfo setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public boolean getIsCamOn() {
        return isCamOn;
    }

    public AcceptCallInfo setIsMicOn(boolean isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }

    public boolean getIsMicOn() {
        return isMicOn;
    }

    public AcceptCallInfo setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
        return this;
    }

    public boolean getIsVideo() {
        return isVideo;
    }
}
