/*
 * Event exposing a conference id and camera and microphone flags through getters; this class
 * itself never assigns them.
 */
package com.huawei.hwmbiz.eventbus;

/**
 * 匿名入会信息通知
 */
public class AnonymousJoinConfInfoState {
    private String confId;

    private boolean openCam;

    private boolean openMic;

    public String getConfId() {
        return confId;
    }

    public boolean isOpenCam() {
        return openCam;
    }

    public boolean isOpenMic() {
        return openMic;
    }

}
