/*
 * Carries a reply to a video transfer: whether it is accepted, plus the microphone and camera
 * states. The flags default to false, so an unset instance reads as not accepted with both devices
 * off.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Accept transfer video info, as the native engine reports it in JSON.
 */
public class AcceptTransferVideoInfo {
    private boolean isAccept;
    private boolean isMicOn;
    private boolean isCamOn;

    public AcceptTransferVideoInfo setIsAccept(boolean isAccept) {
        this.isAccept = isAccept;
        return this;
    }

    public boolean getIsAccept() {
        return isAccept;
    }

    public AcceptTransferVideoInfo setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public boolean getIsCamOn() {
        return isCamOn;
    }

    public AcceptTransferVideoInfo setIsMicOn(boolean isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }

    public boolean getIsMicOn() {
        return isMicOn;
    }
}
