/*
 * Holds the callee number, callee name and a video flag for a call, each stored by a setter that
 * returns this so settings can chain.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Start call info, as the native engine reports it in JSON.
 */
public class StartCallInfo {
    private String calleeNumber;
    private String calleeName;
    /**
     * isVideo reads false until set, so an unset flag looks the same as an explicit false.
     */
    private boolean isVideo;

    public StartCallInfo setCalleeNumber(String calleeNumber) {
        this.calleeNumber = calleeNumber;
        return this;
    }

    public String getCalleeNumber() {
        return calleeNumber;
    }

    public StartCallInfo setCalleeName(String calleeName) {
        this.calleeName = calleeName;
        return this;
    }

    public String getCalleeName() {
        return calleeName;
    }

    public StartCallInfo setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
        return this;
    }

    public boolean getIsVideo() {
        return isVideo;
    }
}
