/*
 * Holds the callee of a point-to-point call, set through chained setters; startCall copies the
 * number, nickname and video flag into StartCallInfo.
 */
package com.huawei.cloudlink.openapi.api.param;

/**
 * A point-to-point call to a number, audio or video.
 */
public class CallParam {
    private String number;

    private String nickName;

    /**
     * Defaults to false, so a call is audio unless setVideo(true) is called.
     */
    private boolean video;

    public CallParam setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public CallParam setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public String getNickName() {
        return nickName;
    }

    public CallParam setVideo(boolean video) {
        this.video = video;
        return this;
    }

    public boolean isVideo() {
        return video;
    }
}
