package com.huawei.hwmconf.presentation.eventbus;

public class SpeakerState {
    private boolean show;

    private int speakerAudience;

    public SpeakerState(boolean value) {
    }

    public boolean isShow() {
        return show;
    }

    public int isSpeakerAudience() {
        return speakerAudience;
    }

}
