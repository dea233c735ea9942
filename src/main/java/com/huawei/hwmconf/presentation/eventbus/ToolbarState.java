package com.huawei.hwmconf.presentation.eventbus;

public class ToolbarState {
    private boolean state;

    private String name;

    private boolean show;

    private int speakerAudience;

    public ToolbarState(boolean value) {
    }

    public boolean getState() {
        return state;
    }

    public String getName() {
        return name;
    }

    public boolean isShow() {
        return show;
    }

    public int isSpeakerAudience() {
        return speakerAudience;
    }

}
