package com.huawei.hwmbiz.eventbus;

public class PushUrlState {
    private String pushUrl;

    public PushUrlState(Object obj) {
        this.pushUrl = (String) obj;
    }

    public String getPushUrl() {
        return pushUrl;
    }

}
