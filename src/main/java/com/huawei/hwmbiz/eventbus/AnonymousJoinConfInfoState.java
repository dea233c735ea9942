package com.huawei.hwmbiz.eventbus;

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
